package com.elvelio.preschool.kidscoloring.view.ui.alphabet;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.elvelio.preschool.kidscoloring.view.ui.draw.DrawActivity;

import java.util.List;

import unnamed.ActivitySetup;
import unnamed.AppPreferences;
import unnamed.ColoringAssets;
import unnamed.ColoringPage;

public final class AlphabetActivity extends DrawActivity {
    /**
     * Uses the same steps and the same layout as AnimalActivity, plus initExtras. Progress is
     * reset before the canvas is built. The first picture is selected only once buttons,
     * listeners, sounds and ads are ready.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        new ActivitySetup().apply(this);
        setContentView(com.elvelio.preschool.kidscoloring.R.layout.activity_animal);
        instance = this;
        initViews();
        ColoringAssets.progress = 0;
        initCanvas();
        initColors();
        initBrushes();
        initExtras();
        List<ColoringPage> pictures = loadPages(0);
        showPages(pictures);
        initButtons();
        initListeners();
        initSounds();
        initAds();
        selectFirstPicture(pictures);
    }

    /**
     * Colour and brush are applied again before super.onResume(). A premium status above 0 hides the
     * ad container (8 is GONE). Missing preferences count as 0.
     */
    @Override
    public void onResume() {
        applyColor(currentColor);
        applyBrush(currentBrush);
        super.onResume();
        refreshCanvas();
        refreshAds();
        AppPreferences prefs = appPreferences;
        if ((prefs != null ? prefs.getPremiumStatus() : 0) > 0) {
            FrameLayout frameLayout = adContainer;
            if (frameLayout != null) {
                frameLayout.setVisibility(8);
            }
        }
    }
}
