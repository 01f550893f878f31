/*
 * Splash screen that loads the splash drawable through Glide, subscribes to network events and ad
 * callbacks, and starts a consent configuration lookup for the package. A successful image load
 * hands off to ImageLoadListener, which posts a delayed start. The ad flow ends in onAdClosed,
 * which leaves for StartActivity only when proceedWhenAdClosed is set. Ad failure and an
 * unavailable or already-showing ad are all reported as a close, so the same path runs whether or
 * not an ad appears.
 */
package com.elvelio.preschool.kidscoloring.view.ui.splash;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvelio.preschool.kidscoloring.R;
import com.elvelio.preschool.kidscoloring.view.ui.base.BaseOpenAdActivity;
import com.elvelio.preschool.kidscoloring.view.ui.start.StartActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.bumptech.glide.util.Util;

import java.util.HashSet;
import java.util.Objects;

import unnamed.AdConfig;
import unnamed.AdEventListener;
import unnamed.CallbackListener;
import unnamed.ConfigResult;
import unnamed.ConfigResultHolder;
import unnamed.ConnectivityListener;
import unnamed.ConsentService;
import unnamed.FullScreenCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.NetworkChangeReceiver;
import unnamed.OpenAd;
import unnamed.ServiceLocator;
import unnamed.SingletonHolder;
import unnamed.SplashBinding;
import unnamed.SplashCallback;
import unnamed.Task;
import unnamed.TaskRegistry;

public final class SplashActivity extends BaseOpenAdActivity implements AdEventListener, ConnectivityListener {
  public static final int DEFAULT_ZERO = 0;
  public SplashBinding binding;
  /**
   * Set true once the ad flow reports closed; nothing in this class resets it.
   */
  public boolean adFinished;
  /**
   * Read only in onAdClosed; while false, closing an ad just records adFinished and the splash
   * stays.
   */
  public boolean proceedWhenAdClosed;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    View root = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
    Objects.requireNonNull(root, "rootView");
    AppCompatImageView splashImage = (AppCompatImageView) root;
    // The inflated root is itself the image view, so it fills both binding slots.
    binding = new SplashBinding(splashImage, splashImage);
    setContentView(splashImage);

    SplashBinding b = binding;
    if (b != null) {
      // Routes ad events from the base activity back to this class's onAdClosed.
      adCallback = this;
      NetworkChangeReceiver receiver = networkReceiver;
      Objects.requireNonNull(receiver);
      HashSet<ConnectivityListener> listeners = receiver.listeners;
      if (listeners != null) {
        listeners.add(this);
      }
      // The listener added here is removed again in onDestroy and in onAdClosed.
      receiver.register(this);

      // Clear Glide's in-memory caches before loading the splash image
      Glide glide = Glide.get(this);
      Objects.requireNonNull(glide);
      // clearMemory must run on the main thread; assertMainThread throws otherwise.
      Util.assertMainThread();
      glide.clearMemory();

      RequestManager manager = Glide.with(this);
      Integer splashRes = R.drawable.splash_screen;
      Objects.requireNonNull(manager);
      RequestBuilder<Drawable> baseRequest = manager.asDrawable();
      RequestBuilder<Drawable> request = baseRequest.load(splashRes);
      Context ctx = this;
      // The app version signature comes from versionCode. If package info can't be read, a
      // random UUID is used, so nothing cached under an earlier signature matches.
      // It is paired with the night mode (uiMode & 0x30, Configuration.UI_MODE_NIGHT_MASK), giving
      // separate cache entries for day and night, e.g. version 12 in night mode and in day mode
      // are two keys.
      Key combined = AndroidResourceSignature.obtain(ctx);
      // The signature keys the cached splash image, and the listener takes over displaying the
      // result.
      request = request
          .apply(new RequestOptions().signature(combined))
          .listener(new ImageLoadListener(b, this));
      ImageView splashView = (AppCompatImageView) b.imageView;
      Objects.requireNonNull(request);
      Util.assertMainThread();
      Objects.requireNonNull(splashView, "Argument must not be null");

      RequestBuilder<Drawable> options = request;
      // A transform is derived from the view's scale type only when none is set
      // and transformation is allowed. Cloning leaves the base request options unchanged.
      if (!request.isTransformationSet()
          && request.isTransformationAllowed()
          && splashView.getScaleType() != null) {
        switch (splashView.getScaleType()) {
          case CENTER_CROP:
            options = request.clone().optionalCenterCrop();
            break;
          case FIT_XY:
            // FIT_XY is given the same centerInside transform as CENTER_INSIDE.
            options = request.clone().optionalCenterInside();
            break;
          case CENTER_INSIDE:
            options = request.clone().optionalCenterInside();
            break;
          case FIT_START:
          case FIT_CENTER:
          case FIT_END:
            options = request.clone().optionalFitCenter();
            break;
          // Other scale types, such as CENTER or MATRIX, keep the request without a transform.
          default:
            options = request;
            break;
        }
      }

      Class<Drawable> targetClass = Drawable.class;
      ViewTarget target;
      // The target depends on the resource class: Bitmap, or any Drawable subtype. Other classes
      // are rejected. This request loads Drawable, so DrawableImageViewTarget is used.
      if (Bitmap.class.equals(targetClass)) {
        target = new BitmapImageViewTarget(splashView);
      } else if (Drawable.class.isAssignableFrom(targetClass)) {
        target = new DrawableImageViewTarget(splashView);
      } else {
        throw new IllegalArgumentException("Unhandled class: " + targetClass
            + ", try .as*(Class).transcode(ResourceTranscoder)");
      }

      // Starts the load into the view target.
      options.into(target);
    }

    Application application = getApplication();
    // The locator is built once with the application and reused on later calls.
    if (ServiceLocator.instance == null) {
      ServiceLocator.instance = new ServiceLocator(application);
    }
    ConsentService consent = (ConsentService) ServiceLocator.instance.get(ConsentService.class);
    if (consent != null) {
      String pkg = getPackageName();
      Intrinsics.checkNotNullExpressionValue(pkg, "packageName");
      SingletonHolder holder;
      // Created under the lock so that concurrent callers share one holder.
      synchronized (SingletonHolder.lock) {
        if (SingletonHolder.instance == null) {
          SingletonHolder.instance = new SingletonHolder();
        }
        holder = SingletonHolder.instance;
      }

      // The configuration result is chained: the registry's task for this package fills the result
      // through CallbackListener, and SplashCallback listens on that result.
      ConfigResultHolder<ConfigResult> result = (holder == null) ? null : new ConfigResultHolder<>();
      if (holder != null && result != null) {
        TaskRegistry registry = holder.registry;
        if (registry != null) {
          Task<ConfigResult> task = registry.task(pkg);
          if (task != null) {
            task.addCallback(new CallbackListener(holder, result));
          }
        }
      }
      if (result != null) {
        result.addListener(new SplashCallback(this));
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Matches the listener registration made in onCreate.
    networkReceiver.removeListener(this);
  }

  @Override
  public void showOpenAd() {
    // With no ad configuration nothing happens, so no close callback is sent from here.
    AdConfig config = getAdConfig();
    if (config != null) {
      // A case-sensitive match on the id sends it to the interstitial path instead of the open ad.
      if (StringsKt.contains(config.getId(), "open_interstitial", false)) {
        showInterstitial();
        return;
      }
      Log.e("showOpenAd: ", "------      --------------------");
      // An ad already on screen is treated as closed at once.
      if (adShowing) {
        Log.e("isShowingAd: ", "  ------------------------------- Open AD ---------------");
        if (adCallback == null) {
          return;
        }
        adCallback.onAdClosed();
      } else if (!isAdAvailable()) {
        Log.e("isAdAvailable: ", "  ------------------------------- Not Available ---------------");
        if (adCallback != null) {
          adCallback.onAdClosed();
        }
        loadAd();
      } else {
        OpenAd openAd2 = openAd;
        if (openAd2 != null) {
          // The callback is attached and adShowing set before show is called.
          openAd2.setCallback(new FullScreenCallback(this));
        }
        adShowing = true;
        OpenAd openAd3 = openAd;
        if (openAd3 != null) {
          openAd3.show(this);
        }
      }
    }
  }

  @Override
  public void onAdClosed() {
    adFinished = true;
    if (proceedWhenAdClosed) {
      HashSet<ConnectivityListener> listeners = networkReceiver.listeners;
      if (listeners != null) {
        listeners.remove(this);
      }
      // finishAffinity clears this activity and the ones below it from the task first, so back
      // from StartActivity does not land on the splash.
      finishAffinity();
      startActivity(new Intent(this, StartActivity.class));
    }
  }

  @Override
  public void onAdFailed() {
    // A failed ad takes the same path as a closed one.
    if (adCallback != null) {
      adCallback.onAdClosed();
    }
  }

  /** The splash waits only for the ad to close. */
  @Override
  public void onAdOpened() {
  }

  @Override
  public void onAdLoaded() {
  }

  /**
   * Connectivity changes are received but have no effect on the splash.
   */
  @Override
  public void onNetworkConnected() {
  }

  @Override
  public void onNetworkDisconnected() {
  }

  @Override
  public void onNetworkChanged() {
  }

  @Override
  public FrameLayout getAdContainer() {
    // The splash has no ad container.
    return null;
  }
}
