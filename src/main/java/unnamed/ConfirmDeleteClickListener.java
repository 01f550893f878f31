/*
 * Handles the yes choice for the single file captured when the listener was built.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.elvelio.preschool.kidscoloring.view.ui.gallery.GalleryActivity;
import com.elvelio.preschool.kidscoloring.view.ui.itemviewer.ItemViewerActivity;

import java.io.File;

/**
 * "Yes" of the delete dialog: deletes the picture, closes the dialog and the viewer, and brings
 * back the gallery afresh (clearing the old one) so it lists the pictures that are left.
 */
public final class ConfirmDeleteClickListener implements View.OnClickListener {
    private final ItemViewerActivity activity;
    private final Dialog dialog;
    private final File file;

    public ConfirmDeleteClickListener(ItemViewerActivity activity, Dialog dialog, File file) {
        this.activity = activity;
        this.dialog = dialog;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        file.delete();
        dialog.dismiss();
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing GalleryActivity in the task to the front and
        // ends the screens above it, including this viewer.
        activity.startActivity(new Intent(activity, GalleryActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // Finishing here also covers the case where no gallery sits below in the task, so the
        // viewer never stays open.
        activity.finish();
    }
}
