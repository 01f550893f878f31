/*
 * Sets up the layout, the banner container and a sound helper, then wires two buttons. Back only
 * finishes this screen. startPaint plays a sound, starts ImageEditorActivity and finishes this
 * screen right after, so the editor replaces it on the back stack.
 */
package com.elvelio.preschool.kidscoloring.view.ui.paint;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.elvelio.preschool.kidscoloring.R;
import com.elvelio.preschool.kidscoloring.view.ui.imageEditor.ImageEditorActivity;

import unnamed.ActivitySetup;
import unnamed.BaseActivity;
import unnamed.PrefsHelper;

/**
 * The free-paint entry of the home screen: its paint button opens the photo editor in its place,
 * so that the editor's cancel, which starts this screen again, leaves one copy of it.
 */
public final class CustomPaintActivity extends BaseActivity {
    public FrameLayout adView;
    public PrefsHelper soundPlayer;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        new ActivitySetup().apply(this);
        setContentView(R.layout.activity_custom_paint);
        adView = findViewById(R.id.adView);
        soundPlayer = new PrefsHelper(this);
        initBase();
        findViewById(R.id.back).setOnClickListener(view -> finish());
        findViewById(R.id.startPaint).setOnClickListener(view -> {
            soundPlayer.play();
            startActivity(new Intent(this, ImageEditorActivity.class));
            finish();
        });
    }

    @Override
    public FrameLayout getAdContainer() {
        return adView;
    }
}
