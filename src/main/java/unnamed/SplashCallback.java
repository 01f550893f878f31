/*
 * Receives the ConfigResultHolder result and does not read its contents: any result leads straight
 * to SplashActivity.loadAd.
 */
package unnamed;

import com.elvelio.preschool.kidscoloring.view.ui.splash.SplashActivity;

/**
 * Gets the consent/config result the splash asked for; with it ads may be requested, so the open
 * ad is loaded for when the splash time is up.
 */
public final class SplashCallback implements ConfigResultHolder.Listener<ConfigResult> {
    private final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ConfigResult result) {
        activity.loadAd();
    }
}
