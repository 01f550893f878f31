/*
 * Wraps one MediaPlayer that is created on first start, loops, pauses in place and is released on
 * stop. The context field must be set before the first start(), because creating the player uses
 * it.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import com.elvelio.preschool.kidscoloring.R;

/** The one looping background tune (R.raw.mainmenu) shared by every screen. */
public class BackgroundMusic {
    public Context context;
    public MediaPlayer player;

    /** Plays the tune when the music setting is on. */
    public void play() {
        if (AudioSettings.musicOn) {
            start();
        }
    }

    /** Starts the tune now, creating the player when there is none. */
    public void start() {
        if (player == null) {
            // MediaPlayer.create returns null when it cannot make a player, so every later use of
            // player checks for null.
            player = MediaPlayer.create(context, R.raw.mainmenu);
            if (player != null) {
                player.setLooping(true);
            }
        }
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /** Stops the tune and lets the player go; the next start() makes a new one. */
    public void stop() {
        if (player != null) {
            // release() frees the native player, so the field is cleared; the next start() then
            // builds a fresh player instead of touching a released one.
            player.stop();
            player.release();
            player = null;
        }
    }
}
