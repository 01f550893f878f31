/*
 * Gives each screen an AppPreferences created in onCreate, plus a shared way to show a banner in a
 * container the subclass chooses.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: it holds the stored settings and the screen's ad container.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public static Activity currentActivity;
    public AppPreferences appPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appPreferences = new AppPreferences(this);
    }

    /** Fills the screen's ad container with a banner, unless the ad-free level was bought. */
    public void initBase() {
        // initBase must run after onCreate has set appPreferences. Any level above 0 skips the
        // banner.
        if (appPreferences.getPremiumStatus() <= 0) {
            AdService.loadBanner(getAdContainer());
        }
    }

    /** The frame the screen's banner goes into, or null when the screen has none. */
    public abstract FrameLayout getAdContainer();
}
