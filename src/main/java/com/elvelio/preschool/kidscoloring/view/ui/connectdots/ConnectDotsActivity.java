package com.elvelio.preschool.kidscoloring.view.ui.connectdots;

import android.os.Bundle;

import com.elvelio.preschool.kidscoloring.R;
import com.elvelio.preschool.kidscoloring.view.ui.draw.DrawActivity;

import java.util.List;

import unnamed.ActivitySetup;
import unnamed.ColoringAssets;
import unnamed.ColoringPage;

/**
 * Connect-the-dots screen. It runs the shared DrawActivity setup, then loads, sets up and draws
 * one dot list.
 */
public final class ConnectDotsActivity extends DrawActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ActivitySetup().apply(this);
        setContentView(R.layout.activity_animal);
        DrawActivity.instance = this;
        initViews();
        ColoringAssets.progress = 0;
        initCanvas();
        initColors();
        initBrushes();
        // The same dot list is passed to showPages here and to selectFirstPicture last, after initAds.
        List<ColoringPage> dots = loadPages(0);
        showPages(dots);
        initButtons();
        initListeners();
        initSounds();
        initAds();
        selectFirstPicture(dots);
    }

    @Override
    public void onResume() {
        // Colour and brush are applied before super.onResume(), so the superclass resume already
        // sees them.
        applyColor(currentColor);
        applyBrush(currentBrush);
        super.onResume();
        refreshCanvas();
        refreshAds();
    }
}
