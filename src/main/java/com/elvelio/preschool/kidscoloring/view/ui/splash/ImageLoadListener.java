/*
 * Glide request listener for the splash image: on success it puts the drawable into the bound view
 * and schedules a DelayedStart for the host activity after the splash_time delay. Failure is left
 * to Glide's normal handling, so no delayed start is scheduled.
 */
package com.elvelio.preschool.kidscoloring.view.ui.splash;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.elvelio.preschool.kidscoloring.R;

import unnamed.DelayedStart;
import unnamed.SplashBinding;

public final class ImageLoadListener implements RequestListener<Drawable> {
  public final SplashBinding binding;
  public final SplashActivity activity;

  public ImageLoadListener(SplashBinding binding, SplashActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
    // Returning false lets Glide carry on with its own failure handling for the target.
    return false;
  }

  @Override
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
    Drawable drawable = (Drawable) resource;
    AppCompatImageView splashImage = (AppCompatImageView) binding.imageView;
    // The drawable is set by hand because returning true below tells Glide the listener consumed
    // the result, so the target does not set it.
    splashImage.setImageDrawable(drawable);
    // On a thread without a looper no start is posted, yet true is still returned.
    Looper looper = Looper.myLooper();
    if (looper != null) {
      SplashActivity host = activity;
      (new Handler(looper)).postDelayed(new DelayedStart(host), host.getResources().getInteger(R.integer.splash_time));
      return true;
    } else {
      return true;
    }
  }
}
