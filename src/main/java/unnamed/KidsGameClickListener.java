/*
 * Starts the click animation, picks the game through the shared ColoringAssets.stepCount, then
 * starts BalloonRocketActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elvelio.preschool.kidscoloring.view.ui.baloon.BalloonRocketActivity;
import com.elvelio.preschool.kidscoloring.view.ui.main.MainActivity;

/**
 * The home screen's kids-game tile: click feedback, then the balloon/rocket game. Taps alternate
 * between the two games: the first opens the balloons (stepCount 100), the next the rockets.
 */
public final class KidsGameClickListener implements View.OnClickListener {
    /**
     * Static, so the alternation carries across new listeners and new MainActivity instances, and
     * it starts again with balloons when the process restarts.
     */
    private static boolean balloonsNext = true;
    private final MainActivity activity;

    public KidsGameClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // run is called directly, so the animation task does its work on this thread before the
        // intent is sent.
        new ClickAnimationTask(activity, view).run();
        // The value is set before the activity starts. For example, the first tap sets 100 and
        // balloonsNext becomes false, the second sets 101, and the third sets 100 again.
        ColoringAssets.stepCount = balloonsNext ? 100 : 101;
        balloonsNext = !balloonsNext;
        activity.startActivity(new Intent(activity, BalloonRocketActivity.class));
    }
}
