/*
 * Click handler for a picker dialog option that closes the dialog first and then tells the picker
 * callback that the camera was chosen.
 */
package com.elvelio.preschool.kidscoloring.view.ui.imageEditor;

import android.app.Dialog;
import android.view.View;

public final class PrimaryOptionListener implements View.OnClickListener {

    public final Dialog dialog;
    public final ImagePickerActivity.PickerListener callback;


    public PrimaryOptionListener(Dialog dialog, ImagePickerActivity.PickerListener callback) {

        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.callback.onCameraSelected();
    }
}
