/*
 * Callbacks that a screen implements to react as its ad moves through its life.
 */
package unnamed;

/** What a screen hears from its ad: opened, loaded, failed to load, closed. */
public interface AdEventListener {
    void onAdOpened();

    void onAdLoaded();

    void onAdFailed();

    void onAdClosed();
}
