/*
 * Gives splash-type screens shared ad handling. getAdConfig names the unit, loadAd and
 * isAdAvailable manage a single held OpenAd, and subclasses supply showOpenAd. showInterstitial
 * lets a screen fall back to an interstitial while its flow still goes on through adCallback, and
 * onDestroy ties the receiver's lifetime to the screen's.
 */
package com.elvelio.preschool.kidscoloring.view.ui.base;

import unnamed.AdConfig;
import unnamed.AdEventListener;
import unnamed.AdService;
import unnamed.BaseActivity;
import unnamed.NetworkChangeReceiver;
import unnamed.OpenAd;

/**
 * Base of a screen that shows the app-open ad (the splash): it loads and holds the ad, tells
 * adCallback when no ad is shown, and owns the connectivity receiver, unregistered when the screen
 * ends. Ads come from the stand-in, which never has one.
 */
public abstract class BaseOpenAdActivity extends BaseActivity {
    /** The ad unit of the open ad. */
    public static final String OPEN_AD_UNIT = "app_open";

    public AdEventListener adCallback;
    public final NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver();
    public OpenAd openAd;
    public boolean adShowing;

    public AdConfig getAdConfig() {
        return new AdConfig(OPEN_AD_UNIT);
    }

    /** Loads an open ad for a later showOpenAd(), unless one is already held. */
    public void loadAd() {
        // The null check stops a second call from loading again while an ad is held; openAd is
        // never cleared in this class, so later calls keep the first ad.
        if (openAd == null) {
            openAd = OpenAd.load(this, getAdConfig().getId());
        }
    }

    public boolean isAdAvailable() {
        return openAd != null;
    }

    /** Shows an interstitial in place of the open ad; when none shows, the ad counts as closed. */
    public void showInterstitial() {
        // When no interstitial shows, onAdClosed is called at once, so the screen moves on as if
        // an ad had closed; with no callback set, nothing follows.
        if (!AdService.showInterstitial(this) && adCallback != null) {
            adCallback.onAdClosed();
        }
    }

    /** Shows the open ad if there is one; the screen decides what follows its closing. */
    public abstract void showOpenAd();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        networkReceiver.unregister();
    }
}
