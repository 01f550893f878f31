package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stand-in for the mobile ads SDK, which is not part of this build: no ad is ever served, so
 * banners stay empty, interstitials never show and the open ad is never available.
 */
public final class AdService {
    private AdService() {
    }

    public static void loadBanner(FrameLayout container) {
    }

    public static void loadInterstitial(Activity activity) {
    }

    /** Returns whether an interstitial was shown: never. */
    public static boolean showInterstitial(Activity activity) {
        return false;
    }

    public static void destroy() {
    }
}
