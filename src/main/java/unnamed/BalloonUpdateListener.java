/*
 * Ties the animator's frame ticks to BalloonView.step, which moves the balloons and redraws; the
 * animated value itself is never read.
 */
package unnamed;

import android.animation.ValueAnimator;

/** Moves the balloons one step on every frame of the game's animator. */
public class BalloonUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final BalloonView view;

    public BalloonUpdateListener(BalloonView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        view.step();
    }
}
