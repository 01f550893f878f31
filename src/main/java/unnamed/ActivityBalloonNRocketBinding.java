/*
 * Holds the four views of the kids game's layout as final fields, so a screen reaches them
 * directly instead of looking each one up.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

/** The views of layout activity_balloon_n_rocket. */
public class ActivityBalloonNRocketBinding {
    public final LinearLayoutCompat root;
    public final FrameLayout adViewTop;
    public final ImageView back;
    public final RelativeLayout balloonContainer;

    /**
     * Takes views already found in the inflated layout and stores them unchanged, with no null
     * checks.
     */
    public ActivityBalloonNRocketBinding(LinearLayoutCompat root, FrameLayout adViewTop, ImageView back,
            RelativeLayout balloonContainer) {
        this.root = root;
        this.adViewTop = adViewTop;
        this.back = back;
        this.balloonContainer = balloonContainer;
    }
}
