/*
 * Keeps one process-wide connection manager and releases bound service connections. getInstance
 * creates the single ConnectionManagerImpl on its first call and returns it afterwards.
 * unbindService rebuilds the binding key and drops the given connection from its ConnectionStatus
 * while holding a lock on the status map. When no connections remain for that key, it posts a
 * delayed message to the manager's handler.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Message;

import androidx.annotation.RecentlyNonNull;

public abstract class ConnectionManager {
    /**
     * Written only inside getInstance while holding LOCK; after the first call the Context
     * argument is no longer used.
     */
    public static ConnectionManager instance;
    public static final Object LOCK = new Object();

    public abstract boolean bindService(ServiceConfig config, ServiceConnection serviceConnection, String clientName);

    @RecentlyNonNull
    public static ConnectionManager getInstance(@RecentlyNonNull Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                // Holds the application context, so the singleton does not keep the caller's own
                // context alive.
                instance = new ConnectionManagerImpl(context.getApplicationContext());
            }
        }
        return instance;
    }

    public final void unbindService(@RecentlyNonNull String action, @RecentlyNonNull String packageName, int flags, @RecentlyNonNull ServiceConnection serviceConnection, @RecentlyNonNull String clientName, boolean useDynamicLookup) {
        // The lookup only succeeds if these four values build a key equal to the one used when
        // binding. clientName is not part of the key.
        ServiceConfig config = new ServiceConfig(action, packageName, flags, useDynamicLookup);
        // The cast holds for instances made by getInstance, which creates ConnectionManagerImpl.
        ConnectionManagerImpl manager = (ConnectionManagerImpl) this;
        synchronized (manager.statuses) {
            ConnectionStatus status = manager.statuses.get(config);
            if (status == null) {
                String configText = String.valueOf(config);
                // The capacity is the config text length plus 50, which is the length of the fixed
                // prefix, so the builder never has to grow.
                throw new IllegalStateException(new StringBuilder(configText.length() + 50)
                        .append("Nonexistent connection status for service config: ")
                        .append(configText).toString());
            }
            // Each connection must be unbound under the same config it was bound with; unbinding
            // the same connection a second time also lands here, because it was removed the first
            // time.
            if (!status.connections.containsKey(serviceConnection)) {
                String configText = String.valueOf(config);
                throw new IllegalStateException(new StringBuilder(configText.length() + 76)
                        .append("Trying to unbind a GmsServiceConnection  that was not bound before.  config=")
                        .append(configText).toString());
            }
            status.connections.remove(serviceConnection);
            // Schedules the disconnect once no connections remain for this config.
            if (status.connections.isEmpty()) {
                Message message = manager.handler.obtainMessage(0, config);
                manager.handler.sendMessageDelayed(message, manager.unbindDelayMs);
            }
        }
    }
}
