/*
 * A Runnable the dialog can run later; it calls finishAffinity on the static
 * BaseActivity.currentActivity, which must be set by then, and then finishes the dialog.
 */
package unnamed;


import com.elvelio.preschool.kidscoloring.view.ui.dialog.CustomDialog;

/** Yes in the exit dialog: leaves the app, closing the home screen it was asked from (and what lies below it) and the dialog. */
public final class YesClickTask implements Runnable {
    private final CustomDialog dialog;

    public YesClickTask(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        BaseActivity.currentActivity.finishAffinity();
        dialog.finish();
    }
}
