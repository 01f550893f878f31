/*
 * Connects the animator to RocketView: each update callback calls step once, so the game moves per
 * frame, not per second.
 */
package unnamed;

import android.animation.ValueAnimator;

/** Moves the rockets one step on every frame of the game's animator. */
public class RocketUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final RocketView view;

    public RocketUpdateListener(RocketView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        view.step();
    }
}
