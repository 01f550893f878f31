package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ads SDK's app-open ad (not part of this build). No ad is ever served, so
 * load() never gives one and the splash goes on without an ad.
 */
public final class OpenAd {
    private FullScreenCallback callback;

    private OpenAd() {
    }

    /** Asks for an open ad of this unit: the stand-in has no fill and returns null. */
    public static OpenAd load(Context context, String adUnitId) {
        return null;
    }

    public void setCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad: with nothing to show it is dismissed at once. */
    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdDismissed();
        }
    }
}
