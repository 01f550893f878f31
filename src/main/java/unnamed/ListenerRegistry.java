/*
 * Holds a copy-on-write list of registry listeners, which can be iterated while other threads add
 * or remove entries.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry {
    public final CopyOnWriteArrayList<RegistryListener> listeners = new CopyOnWriteArrayList<>();

    public ListenerRegistry(Runnable r) {
        new HashMap<>();
    }
}
