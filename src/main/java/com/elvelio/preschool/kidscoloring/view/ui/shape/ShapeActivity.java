package com.elvelio.preschool.kidscoloring.view.ui.shape;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.elvelio.preschool.kidscoloring.R;
import com.elvelio.preschool.kidscoloring.view.ui.draw.DrawActivity;

import java.util.List;

import unnamed.ColoringAssets;
import unnamed.AppPreferences;
import unnamed.ColoringPage;

/**
 * Drawing screen whose setup order matters: views and paint first, then the pages loaded once for
 * both the grid and selectFirstPicture.
 */
public final class ShapeActivity extends DrawActivity {
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_animal);
    // Set before the init calls so the static instance already refers to this screen while they
    // run.
    DrawActivity.instance = this;

    initViews();
    ColoringAssets.progress = 0;
    initCanvas();
    initColors();
    initBrushes();
    initExtras();

    List<ColoringPage> pages = loadPages(0);
    showPages(pages);

    initButtons();
    initListeners();
    initSounds();
    initAds();
    selectFirstPicture(pages);
  }

  @Override
  public void onResume() {
    // Saved paint and colour state is restored before super.onResume.
    applyColor(currentColor);
    applyBrush(currentBrush);
    super.onResume();

    refreshCanvas();
    refreshAds();

    AppPreferences counter = appPreferences;
    // A missing counter counts as zero. With a premium status above 0 the ad strip is hidden (8 is
    // View.GONE).
    if ((counter == null ? 0 : counter.getPremiumStatus()) > 0) {
      FrameLayout strip = adContainer;
      if (strip != null) {
        strip.setVisibility(8);
      }
    }
  }
}
