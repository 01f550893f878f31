/*
 * When run, finishes SettingsActivity, so the back stack returns to the screen beneath it.
 */
package unnamed;

import com.elvelio.preschool.kidscoloring.view.ui.setting.SettingsActivity;

/** Close in Settings (mode 1, the only one): leaves the screen. */
public final class CloseAction implements Runnable {
    private final SettingsActivity activity;

    public CloseAction(SettingsActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
