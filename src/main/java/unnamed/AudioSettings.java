/*
 * Static flags, both on by default, that BackgroundMusic checks before playing.
 */
package unnamed;

/** The music and sound settings as the running app sees them, copied from AppPreferences. */
public final class AudioSettings {
    public static boolean musicOn = true;
    public static boolean soundOn = true;

    private AudioSettings() {
    }
}
