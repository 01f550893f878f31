/*
 * Dismisses only the dialog it was built with; no file changes, so the viewer stays as it was.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.elvelio.preschool.kidscoloring.view.ui.itemviewer.ItemViewerActivity;

/** "No" of the viewer's delete dialog: closes the dialog and keeps the picture. */
public final class CancelDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public CancelDialogClickListener(ItemViewerActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
