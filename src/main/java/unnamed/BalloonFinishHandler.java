/*
 * Connects BalloonView's FinishListener to the game activity, closing the screen when the view
 * reports that the game has stopped.
 */
package unnamed;

import com.elvelio.preschool.kidscoloring.view.ui.baloon.BalloonRocketActivity;

/** Ends the balloon game's screen once the game is stopped. */
public class BalloonFinishHandler implements BalloonView.FinishListener {
    private final BalloonRocketActivity activity;

    public BalloonFinishHandler(BalloonRocketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.finish();
    }
}
