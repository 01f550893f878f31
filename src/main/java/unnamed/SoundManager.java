/*
 * Only two public static fields, shared by every caller.
 */
package unnamed;

import android.content.Context;

/** The app-wide sound holder the home screen creates once. */
public class SoundManager {
    public static SoundManager instance;
    public static Context context;
}
