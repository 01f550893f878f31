/*
 * A Runnable the home screen runs when back is pressed. It opens CustomDialog as a new screen and
 * leaves MainActivity open beneath it.
 */
package unnamed;

import android.content.Intent;

import com.elvelio.preschool.kidscoloring.view.ui.dialog.CustomDialog;
import com.elvelio.preschool.kidscoloring.view.ui.main.MainActivity;

/** Back on the home screen (mode 0, the only one): asks whether to leave the app, in CustomDialog. */
public final class BackPressTask implements Runnable {
    private final MainActivity activity;

    public BackPressTask(MainActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, CustomDialog.class));
    }
}
