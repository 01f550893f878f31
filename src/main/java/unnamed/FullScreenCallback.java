/*
 * Hands the end of the open ad back to SplashActivity by writing its public fields directly, then
 * lets the splash's adCallback, if one is set, carry on.
 */
package unnamed;

import com.elvelio.preschool.kidscoloring.view.ui.splash.SplashActivity;

/** Told by the open ad when it leaves the screen; the splash then goes on as after any ad. */
public final class FullScreenCallback {
    private final SplashActivity activity;

    public FullScreenCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /** The ad was closed by the user or could not be shown. */
    public void onAdDismissed() {
        // Both fields are reset before onAdClosed runs, so that callback already sees no ad on
        // screen and no ad held.
        activity.adShowing = false;
        activity.openAd = null;
        if (activity.adCallback != null) {
            activity.adCallback.onAdClosed();
        }
    }
}
