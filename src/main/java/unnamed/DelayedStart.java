/*
 * Joins the splash timer with the open ad. proceedWhenAdClosed is set first, so onAdClosed moves
 * the splash on whether it is called here or later by the ad. adFinished covers an ad that
 * finished before the timer ran out.
 */
package unnamed;

import com.elvelio.preschool.kidscoloring.view.ui.splash.SplashActivity;

/**
 * Runs once the splash picture has been shown for R.integer.splash_time ms: from now on a closed
 * open ad lets the splash go on. If the ad has already finished it goes on at once, otherwise the
 * open ad is shown (or, with none to show, closed straight away).
 */
public final class DelayedStart implements Runnable {
    private final SplashActivity activity;

    public DelayedStart(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.proceedWhenAdClosed = true;
        if (activity.adFinished) {
            activity.onAdClosed();
        } else {
            activity.showOpenAd();
        }
    }
}
