package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the consent/config SDK's pending result (not part of this build; unrelated to
 * unnamed.ResultHolder): holds a result that comes later and hands it to each listener, also to
 * one added after it came.
 */
public final class ConfigResultHolder<T> {
    /** Told once the result is there. */
    public interface Listener<T> {
        void onResult(T result);
    }

    private final List<Listener<T>> listeners = new ArrayList<>();
    private T result;
    private boolean done;

    public void set(T value) {
        result = value;
        done = true;
        for (Listener<T> listener : listeners) {
            listener.onResult(value);
        }
        listeners.clear();
    }

    public void addListener(Listener<T> listener) {
        if (done) {
            listener.onResult(result);
        } else {
            listeners.add(listener);
        }
    }
}
