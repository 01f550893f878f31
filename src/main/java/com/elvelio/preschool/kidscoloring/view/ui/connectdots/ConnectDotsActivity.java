package com.elvelio.preschool.kidscoloring.view.ui.connectdots;

import android.os.Bundle;

import com.elvelio.preschool.kidscoloring.R;
import com.elvelio.preschool.kidscoloring.view.ui.draw.DrawActivity;

import java.util.List;

import unnamed.DotItem;
import unnamed.ActivitySetup;
import unnamed.ImageResources;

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
        DrawActivity.hostActivity = this;
        initViews();
        ImageResources.progress = 0;
        initPaints();
        initCanvas();
        initBrushes();
        // The same dot list is passed to setupDots here and to drawDots last, after prepareScene.
        List<DotItem> dots = loadDots(0);
        setupDots(dots);
        initPalette();
        initButtons();
        initListeners();
        prepareScene();
        drawDots(dots);
    }

    @Override
    public void onResume() {
        // Theme and colors are applied before super.onResume(), so the superclass resume already
        // sees them.
        applyTheme(currentTheme);
        applyColors(currentColors);
        super.onResume();
        startSession();
        refreshState();
    }
}
