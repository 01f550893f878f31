/*
 * Forwards a click on the game's back view to the activity's onBackPressed, so a tap and the back
 * key take the same path.
 */
package unnamed;

import android.view.View;

import com.elvelio.preschool.kidscoloring.view.ui.baloon.BalloonRocketActivity;

/** The kids game's back button: stops the game and closes the screen, as the back key does. */
public class BackClickListener implements View.OnClickListener {
    private final BalloonRocketActivity activity;

    public BackClickListener(BalloonRocketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
