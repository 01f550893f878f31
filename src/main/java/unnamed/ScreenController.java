/*
 * Only stores the BalloonRocketActivity passed to its constructor in a final public field.
 */
package unnamed;

import com.elvelio.preschool.kidscoloring.view.ui.baloon.BalloonRocketActivity;

/** Kept by the kids-game screen for that screen; nothing reads it further. */
public class ScreenController {
    public final BalloonRocketActivity activity;

    public ScreenController(BalloonRocketActivity activity) {
        this.activity = activity;
    }
}
