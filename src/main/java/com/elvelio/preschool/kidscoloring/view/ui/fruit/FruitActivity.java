package com.elvelio.preschool.kidscoloring.view.ui.fruit;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.elvelio.preschool.kidscoloring.R;
import com.elvelio.preschool.kidscoloring.view.ui.draw.DrawActivity;

import java.util.List;

import unnamed.ActivitySetup;
import unnamed.AppPreferences;
import unnamed.ColoringAssets;
import unnamed.ColoringPage;

/**
 * Resets the shared counter that DrawingPicture.onSizeChanged increments; that view only
 * sets itself up while the count is below 2.
 */
public final class FruitActivity extends DrawActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ActivitySetup().apply(this);

        setContentView(R.layout.activity_animal);
        instance = this;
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
        applyColor(currentColor);
        applyBrush(currentBrush);
        super.onResume();
        refreshCanvas();
        refreshAds();
        // 8 is View.GONE. The ad container is hidden only when a holder exists and has a premium
        // status above 0; otherwise it is left as it is.
        boolean adsLoaded = true;
        AppPreferences adHolder = this.appPreferences;
        if (adHolder != null) {
            if (adHolder.getPremiumStatus() <= 0) {
                adsLoaded = false;
            }
            if (adsLoaded) {
                FrameLayout frameLayout = this.adContainer;
                if (frameLayout != null) {
                    frameLayout.setVisibility(8);
                }
            }
        }
    }
}
