/*
 * Keeps at most one MediaPlayer per instance: each play releases the previous player before
 * creating the next, and a player releases itself when its sound completes. The ad methods hold no
 * state and forward straight to the static AdService, passing null where an argument is taken.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import com.elvelio.preschool.kidscoloring.R;

/**
 * A screen's sound player: the click sound (R.raw.click unless load() picks another) and any
 * other raw sound, each played only while sound effects are on. It also passes the screen's ad
 * calls to the ad service.
 */
public class PrefsHelper {
    private final Context context;
    /**
     * load only stores the id; nothing is prepared ahead of play.
     */
    private int clickSound = R.raw.click;
    private MediaPlayer player;

    public PrefsHelper(Context context) {
        this.context = context;
    }

    /** Picks the sound that play() makes on this screen. */
    public void load(int rawRes) {
        clickSound = rawRes;
    }

    /** Plays the click sound. */
    public void play() {
        play(clickSound);
    }

    /** Plays a raw sound, cutting off the one still playing. */
    public void play(int rawRes) {
        // The flag is checked on every call, so turning effects off takes effect from the next
        // sound without stopping one already playing.
        if (!ColoringAssets.sfxEnabled) {
            return;
        }
        // Releasing first cuts off a sound still playing, so quick taps restart the click instead
        // of overlapping it.
        release();
        player = MediaPlayer.create(context, rawRes);
        // MediaPlayer.create returns null when the sound cannot be opened; the call then makes no
        // sound and player stays null.
        if (player != null) {
            // The completion listener frees the native player as soon as the sound ends, so an
            // idle helper holds no player.
            player.setOnCompletionListener(mp -> release());
            player.start();
        }
    }

    public void stop() {
        // stop keeps the player object; it is freed by the next play or by release.
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    /** Lets the player go; safe to call again. */
    public void release() {
        // Nulling the field after release means play and stop find no player to use.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void loadAd() {
        AdService.loadInterstitial(null);
    }

    public void showAd() {
        AdService.showInterstitial(null);
    }

    public void destroyAd() {
        AdService.destroy();
    }
}
