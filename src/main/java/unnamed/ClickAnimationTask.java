/*
 * The home tile listeners call run directly, before starting the next screen. It animates the
 * view, then fetches MainActivity's sound helper and plays it if there is one.
 */
package unnamed;

import android.view.View;

import com.elvelio.preschool.kidscoloring.view.ui.main.MainActivity;

/** A home screen click's feedback: pops the view and plays the click sound (while sound effects are on). */
public final class ClickAnimationTask implements Runnable {
    private final MainActivity activity;
    private final View view;

    public ClickAnimationTask(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        activity.animateClick(view);
        PrefsHelper notifier = activity.getNotifier();
        if (notifier != null) {
            notifier.play();
        }
    }
}
