package com.elvelio.preschool.kidscoloring.view.ui.splash;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

import java.util.HashSet;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

import unnamed.AdCallback;
import unnamed.AdConfig;
import unnamed.BitmapImageTarget;
import unnamed.CacheStrategy;
import unnamed.CallbackListener;
import unnamed.CenterCropTransform;
import unnamed.CenterInsideTransform;
import unnamed.ConfigResult;
import unnamed.ConsentService;
import unnamed.DrawableImageTarget;
import unnamed.FitCenterTransform;
import unnamed.FullScreenCallback;
import unnamed.ImageOptions;
import unnamed.ImageRequest;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Key;
import unnamed.LoadOptions;
import unnamed.MemoryCache;
import unnamed.NetworkChangeReceiver;
import unnamed.NetworkListener;
import unnamed.OpenAd;
import unnamed.RequestManager;
import unnamed.ResultHolder;
import unnamed.ScaleStrategy;
import unnamed.ServiceLocator;
import unnamed.SignatureKey;
import unnamed.SingletonHolder;
import unnamed.SplashBinding;
import unnamed.SplashCallback;
import unnamed.StringBuilders;
import unnamed.StringSearch;
import unnamed.Task;
import unnamed.TaskRegistry;
import unnamed.Threads;
import unnamed.VersionSignature;
import unnamed.VersionSignatureCache;
import unnamed.ViewTarget;

/**
 * Shows the splash drawable through Glide and starts the consent config lookup. It moves to
 * StartActivity once the open ad closes and proceedWhenAdClosed is set.
 */
public final class SplashActivity extends BaseOpenAdActivity implements AdCallback, NetworkListener {
  public static final int DEFAULT_ZERO = 0;
  public SplashBinding binding;
  public boolean adFinished;
  public boolean proceedWhenAdClosed;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    View root = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
    Objects.requireNonNull(root, "rootView");
    // The layout root is itself the image view, so it fills both binding fields.
    AppCompatImageView splashImage = (AppCompatImageView) root;
    binding = new SplashBinding(splashImage, splashImage);
    setContentView(splashImage);

    SplashBinding b = binding;
    if (b != null) {
      // Acts as its own ad callback and network listener. The listener is removed in onDestroy and
      // in onAdClosed.
      adCallback = this;
      NetworkChangeReceiver receiver = networkReceiver;
      Objects.requireNonNull(receiver);
      HashSet<NetworkListener> listeners = receiver.listeners;
      if (listeners != null) {
        listeners.add(this);
      }
      receiver.register(this);

      // Clear Glide's in-memory caches before loading the splash image
      com.bumptech.glide.a glide = com.bumptech.glide.a.b(this);
      Objects.requireNonNull(glide);
      // Glide cache clearing must run on the main thread.
      Threads.assertMainThread();
      ((MemoryCache) glide.j).trimToSize(0L);
      glide.i.b();
      glide.m.b();

      RequestManager manager = com.bumptech.glide.a.b(this).n.b(this);
      Integer splashRes = R.drawable.splash_screen;
      Objects.requireNonNull(manager);
      ImageRequest baseRequest = new ImageRequest<>(manager.glide, manager, Drawable.class, manager.context);
      ImageRequest request = baseRequest.load(splashRes);
      Context ctx = baseRequest.context;
      ConcurrentMap<String, Key> signatures = VersionSignatureCache.cache;
      String pkg = ctx.getPackageName();
      Key sig = (Key) VersionSignatureCache.cache.get(pkg);
      // On a cache miss the signature comes from versionCode. If package info can't be read, a
      // random UUID is used, so nothing cached under an earlier signature matches. putIfAbsent
      // keeps whichever signature was stored first when two callers race.
      if (sig == null) {
        PackageInfo info = null;
        try {
          info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
          Log.e("AppVersionSignature",
              StringBuilders.of("Cannot resolve info for").append(ctx.getPackageName()).toString(), e);
        }
        String version = info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
        sig = new VersionSignature(version);
        Key prev = (Key) VersionSignatureCache.cache.putIfAbsent(pkg, sig);
        if (prev != null) {
          sig = prev;
        }
      }
      // 0x30 is Configuration.UI_MODE_NIGHT_MASK. Pairing it with the version signature gives
      // separate cache entries for day and night, e.g. version 12 in night mode and in day mode
      // are two keys.
      int nightMode = ctx.getResources().getConfiguration().uiMode & 0x30;
      Key combined = new SignatureKey(nightMode, sig);
      request = request
          .apply((LoadOptions) new LoadOptions().signature(combined))
          .listener(new ImageLoadListener(b, this));
      ImageView splashView = (AppCompatImageView) b.imageView;
      Objects.requireNonNull(request);
      Threads.assertMainThread();
      Objects.requireNonNull(splashView, "Argument must not be null");

      ImageOptions options = request;
      // A transform is derived from the view's scale type only when bit 2048 of the flags is clear
      // and transformation is allowed. Cloning leaves the base request options unchanged.
      if (!ImageOptions.isSet(request.flags, 2048)
          && request.isTransformationAllowed
          && splashView.getScaleType() != null) {
        switch (splashView.getScaleType()) {
          case CENTER_CROP:
            options = request.clone().transform(ScaleStrategy.centerCrop, new CenterCropTransform());
            break;
          // FIT_XY gets the same center-inside transform as CENTER_INSIDE.
          case FIT_XY:
            options = request.clone().transform(ScaleStrategy.centerInside, new CenterInsideTransform());
            options.autoClone = true;
            break;
          case CENTER_INSIDE:
            options = request.clone().transform(ScaleStrategy.centerInside, new CenterInsideTransform());
            options.autoClone = true;
            break;
          case FIT_START:
          case FIT_CENTER:
          case FIT_END:
            options = request.clone().transform(ScaleStrategy.fitCenter, new FitCenterTransform());
            options.autoClone = true;
            break;
          default:
            options = request;
            break;
        }
      }

      com.bumptech.glide.c requests = request.glideContext;
      Class targetClass = request.resourceClass;
      Objects.requireNonNull(requests.c);
      ViewTarget target;
      // The target depends on the resource class: Bitmap, or any Drawable subtype. Other classes
      // are rejected. This request loads Drawable, so DrawableImageTarget is used.
      if (Bitmap.class.equals(targetClass)) {
        target = new BitmapImageTarget(splashView);
      } else if (Drawable.class.isAssignableFrom(targetClass)) {
        target = new DrawableImageTarget(splashView);
      } else {
        throw new IllegalArgumentException("Unhandled class: " + targetClass
            + ", try .as*(Class).transcode(ResourceTranscoder)");
      }

      request.into(target, null, options, CacheStrategy.automatic);
    }

    Application application = getApplication();
    // Created on first use and then reused.
    if (ServiceLocator.instance == null) {
      ServiceLocator.instance = new ServiceLocator(application);
    }
    ConsentService consent = (ConsentService) ServiceLocator.instance.get(ConsentService.class);
    if (consent != null) {
      String pkg = getPackageName();
      Intrinsics.checkNotNullExpressionValue(pkg, "packageName");
      SingletonHolder holder;
      // Creation happens under the lock so concurrent callers share one instance.
      synchronized (SingletonHolder.lock) {
        if (SingletonHolder.instance == null) {
          SingletonHolder.instance = new SingletonHolder();
        }
        holder = SingletonHolder.instance;
      }

      // SplashCallback is attached only when a result holder exists. The task callback fills that
      // result.
      ResultHolder<ConfigResult> result = (holder == null) ? null : new ResultHolder<>();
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
    // Removes the listener added in onCreate.
    networkReceiver.removeListener(this);
  }

  @Override
  public void showOpenAd() {
    AdConfig config = getAdConfig();
    if (config != null) {
      // Ids containing "open_interstitial" take the interstitial path instead of the open ad.
      if (StringSearch.contains(config.getId(), "open_interstitial", false, 2)) {
        showInterstitial();
        return;
      }
      Log.e("showOpenAd: ", "------      --------------------");
      // Whenever the open ad is not shown, onAdClosed still runs so the splash flow continues.
      // When no ad is available, loadAd also prepares a later one.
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
          openAd2.setCallback(new FullScreenCallback(this));
        }
        // Set before show, so a repeat call takes the already-showing branch.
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
    // Recorded even when leaving is not yet allowed.
    adFinished = true;
    if (proceedWhenAdClosed) {
      // The listener is dropped before leaving. finishAffinity clears this task's activities, so
      // back from StartActivity does not return to the splash.
      HashSet<NetworkListener> listeners = networkReceiver.listeners;
      if (listeners != null) {
        listeners.remove(this);
      }
      finishAffinity();
      startActivity(new Intent(this, StartActivity.class));
    }
  }

  @Override
  public void onAdFailed() {
    // A failed ad is treated as closed so the splash still advances.
    if (adCallback != null) {
      adCallback.onAdClosed();
    }
  }

  /**
   * Network events need no handling on this screen.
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
  public FrameLayout getBannerContainer() {
    return null;
  }
}
