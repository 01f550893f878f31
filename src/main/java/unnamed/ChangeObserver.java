/*
 * Declares one callback, onChanged, that receives a PlaybackEvent.
 */
package unnamed;

public interface ChangeObserver {
    void onChanged(PlaybackEvent event);
}
