/*
 * Runs as a yes/no dialog screen: onCreate inflates the dialog layout, checks that each required
 * child view exists and wraps them in a DialogBinding, or throws naming the first one missing. It
 * then loads one font from assets, applies it to both buttons and the message text, and registers
 * the activity itself as their click listener. A click animates the pressed view, calls play on
 * the PrefsHelper, and posts that button's task to the main looper 100 ms later.
 */
package com.elvelio.preschool.kidscoloring.view.ui.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvelio.preschool.kidscoloring.R;

import unnamed.BaseActivity;
import unnamed.DialogBinding;
import unnamed.ActivitySetup;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PrefsHelper;
import unnamed.NoClickTask;
import unnamed.YesClickTask;
import androidx.viewbinding.ViewBindings;

public final class CustomDialog extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set once in onCreate after every required view is found; later reads still null-check it.
     */
    public DialogBinding binding;
    public PrefsHelper helper;
    public Button noButton;
    public Button yesButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ActivitySetup().apply(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Stays null unless the binding exists, and only a non-null value gets the typeface.
        TextView dialogText = null;
        View root = layoutInflater.inflate(R.layout.activity_custom_dialog, null, false);
        // Tracks which required view was not found, for the error message below
        int missingId = R.id.btn_no;
        Button btnNo = (Button) ViewBindings.findChildViewById(root, R.id.btn_no);
        if (btnNo != null) {
            missingId = R.id.btn_yes;
            Button btnYes = (Button) ViewBindings.findChildViewById(root, R.id.btn_yes);
            if (btnYes != null) {
                // native_frame is looked up while missingId still names btn_yes, and the else
                // branch corrects it; a layout lacking only native_frame therefore reports
                // native_frame, not btn_yes.
                FrameLayout nativeFrameLayout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.native_frame);
                if (nativeFrameLayout != null) {
                    missingId = R.id.txt_dia;
                    TextView txtDia = (TextView) ViewBindings.findChildViewById(root, R.id.txt_dia);
                    if (txtDia != null) {
                        // The root is cast to RelativeLayout, so the layout's top element must be
                        // one, or this throws ClassCastException.
                        RelativeLayout rootLayout = (RelativeLayout) root;
                        this.binding = new DialogBinding(rootLayout, btnNo, btnYes, nativeFrameLayout, txtDia);
                        setContentView(rootLayout);
                        this.helper = new PrefsHelper(this);
                        // One Typeface is shared by both buttons and the text; createFromAsset
                        // throws if the font file is absent from assets.
                        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/sushidelivery.ttf");
                        DialogBinding inflate = this.binding;
                        this.noButton = inflate == null ? null : (Button) inflate.btnNo;
                        Button button2 = this.noButton;
                        if (button2 != null) {
                            button2.setTypeface(typeface);
                        }
                        DialogBinding dialogBinding = this.binding;
                        this.yesButton = dialogBinding == null ? null : (Button) dialogBinding.btnYes;
                        Button button3 = this.yesButton;
                        if (button3 != null) {
                            button3.setTypeface(typeface);
                        }
                        DialogBinding d = this.binding;
                        if (d != null) {
                            dialogText = (TextView) d.txtDia;
                        }
                        if (dialogText != null) {
                            dialogText.setTypeface(typeface);
                        }
                        Button button4 = this.noButton;
                        if (button4 != null) {
                            button4.setOnClickListener(this);
                        }
                        Button button5 = this.yesButton;
                        if (button5 != null) {
                            button5.setOnClickListener(this);
                        }
                        FrameLayout nativeFrame = (FrameLayout) findViewById(R.id.native_frame);
                        // Returning here skips the throw below, which is reached only when a
                        // required view lookup returned null.
                        return;
                    }
                } else {
                    missingId = R.id.native_frame;
                }
            }
        }
        // getResourceName turns the tracked id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * This screen has no ad container of its own.
     */
    @Override
    public FrameLayout getAdContainer() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on each resume rather than once in onCreate, so the flags are set again whenever
        // the activity returns to the front.
        getWindow().getDecorView().setSystemUiVisibility(7686);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The animation starts at once, while the button's task runs only after the 100 ms delay
        // below.
        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_in_low));
        PrefsHelper prefsHelper = this.helper;
        if (prefsHelper != null) {
            prefsHelper.play();
        }
        switch (view.getId()) {
            case R.id.btn_no:
                // Ids other than the two buttons fall to the default case and do nothing beyond
                // the animation and sound.
                new Handler(Looper.getMainLooper()).postDelayed(new NoClickTask(this, 1), 100L);
                return;
            case R.id.btn_yes:
                new Handler(Looper.getMainLooper()).postDelayed(new YesClickTask(this), 100L);
                return;
            default:
                return;
        }
    }
}
