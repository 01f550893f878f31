/*
 * Click handler for the other picker dialog option that closes the dialog first and then tells the
 * picker callback that the gallery was chosen.
 */
package com.elvelio.preschool.kidscoloring.view.ui.imageEditor;

import android.app.Dialog;
import android.view.View;

public final class SecondaryOptionListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ImagePickerActivity.PickerListener callback;


    public SecondaryOptionListener(Dialog dialog, ImagePickerActivity.PickerListener callback) {
        super();
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.callback.onGallerySelected();
    }
}
