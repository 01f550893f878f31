/*
 * A full-screen, title-less coloring screen built on DrawActivity. onCreate prepares the window,
 * inflates activity_animal and runs the inherited setup steps in a fixed order: pages are loaded
 * with loadPages(0) and shown, and the first picture is selected last. onResume reapplies the
 * current color and brush before the base resume, refreshes the canvas and ads, and then hides the
 * ad container when the premium status is above 0.
 */
package com.elvelio.preschool.kidscoloring.view.ui.frame;

import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import com.elvelio.preschool.kidscoloring.R;
import com.elvelio.preschool.kidscoloring.view.ui.draw.DrawActivity;

import java.util.List;

import unnamed.ActivitySetup;
import unnamed.AppPreferences;
import unnamed.ColoringAssets;
import unnamed.ColoringPage;

public final class FrameActivity extends DrawActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which comes later in this
        // method. 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, passed as both the flag and
        // its mask.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(1024, 1024);
        new ActivitySetup().apply(this);

        setContentView(R.layout.activity_animal);
        instance = this;
        initViews();
        // Resets ColoringAssets.progress before initCanvas; the image-editor view counts size
        // changes in this field and sets itself up only on the first one.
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
        // 8 is View.GONE. The container is hidden only when a holder exists and has a premium
        // status above 0.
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
