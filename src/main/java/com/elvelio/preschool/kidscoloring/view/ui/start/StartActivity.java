/*
 * Sets its layout and starts MainActivity; unlike the other screens shown, it does not apply
 * ActivitySetup.
 */
package com.elvelio.preschool.kidscoloring.view.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.elvelio.preschool.kidscoloring.R;
import com.elvelio.preschool.kidscoloring.view.ui.main.MainActivity;

import unnamed.BaseActivity;

/** The screen after the splash: one start button that opens the home screen. */
public class StartActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // The screen is not finished after starting, so back from the home screen returns here,
        // and each tap starts another MainActivity.
        findViewById(R.id.start).setOnClickListener(
                v -> startActivity(new Intent(this, MainActivity.class)));
    }

    /** This screen has no banner. */
    @Override
    public FrameLayout getAdContainer() {
        return null;
    }
}
