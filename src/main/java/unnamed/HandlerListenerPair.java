/*
 * Holds a player event listener together with the Handler it is paired with, plus a mutable active
 * flag.
 */
package unnamed;

import android.os.Handler;

public final class HandlerListenerPair {
    public boolean isActive;
    public final Handler handler;
    public final PlayerEventListener listener;

    public HandlerListenerPair(Handler handler, PlayerEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
