/*
 * A Runnable bound to one CustomDialog; each run calls that dialog's finish.
 */
package unnamed;

import com.elvelio.preschool.kidscoloring.view.ui.dialog.CustomDialog;

/** No in the exit dialog (mode 1, the only one): closes the dialog and stays in the app. */
public final class NoClickTask implements Runnable {
    private final CustomDialog dialog;

    public NoClickTask(CustomDialog dialog, int mode) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.finish();
    }
}
