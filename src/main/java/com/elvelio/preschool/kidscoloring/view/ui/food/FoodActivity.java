package com.elvelio.preschool.kidscoloring.view.ui.food;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.elvelio.preschool.kidscoloring.R;
import com.elvelio.preschool.kidscoloring.view.ui.draw.DrawActivity;

import java.util.List;

import unnamed.AdHolder;
import unnamed.ActivitySetup;
import unnamed.ColoringAssets;
import unnamed.ColoringPage;

/**
 * Resets the shared counter that DrawingPicture_ImgEdit.onSizeChanged increments; that view only
 * sets itself up while the count is below 2.
 */
public final class FoodActivity extends DrawActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ActivitySetup().apply(this);

        setContentView(R.layout.activity_animal);
        current = this;
        initViews();
        ColoringAssets.progress = 0;
        initPages();
        initMusic();
        initSounds();
        initAds();
        List<ColoringPage> pages = loadPages(0);
        showPages(pages);
        initGrid();
        initPalette();
        initTouch();
        initHints();
        bindPages(pages);
    }

    @Override
    public void onResume() {
        restoreState(savedState);
        restoreProgress(progressValue);
        super.onResume();
        updateUi();
        refreshCounter();
        // 8 is View.GONE. The ad container is hidden only when a holder exists and has loaded at
        // least one ad; otherwise it is left as it is.
        boolean adsLoaded = true;
        AdHolder adHolder = this.adHolder;
        if (adHolder != null) {
            if (adHolder.getLoadedCount() <= 0) {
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
