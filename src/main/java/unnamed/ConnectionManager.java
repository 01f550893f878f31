package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Message;

import androidx.annotation.RecentlyNonNull;

public abstract class ConnectionManager {
    public static ConnectionManager instance;
    public static final Object LOCK = new Object();

    public abstract boolean bindService(lu4 config, ServiceConnection serviceConnection, String str);

    @RecentlyNonNull
    public static ConnectionManager getInstance(@RecentlyNonNull Context context) {
        // LOCK makes concurrent first calls create a single instance. The application context
        // keeps the singleton from holding the caller's context.
        synchronized (LOCK) {
            if (instance == null) {
                instance = new ky4(context.getApplicationContext());
            }
        }
        return instance;
    }

    public final void unbindService(@RecentlyNonNull String str, @RecentlyNonNull String str2, int i, @RecentlyNonNull ServiceConnection serviceConnection, @RecentlyNonNull String str3, boolean z) {
        // The lookup only succeeds if these four values build a key equal to the one used when
        // binding. str3 is not part of the key.
        lu4 config = new lu4(str, str2, i, z);
        // The cast holds for instances made by getInstance, which creates ky4.
        ky4 manager = (ky4) this;
        synchronized (manager.c) {
            jw4 status = manager.c.get(config);
            if (status == null) {
                String configText = String.valueOf(config);
                throw new IllegalStateException(new StringBuilder(configText.length() + 50)
                        .append("Nonexistent connection status for service config: ")
                        .append(configText).toString());
            }
            // Unbinding a connection that is not registered for this config throws rather than
            // being ignored.
            if (!status.a.containsKey(serviceConnection)) {
                String configText = String.valueOf(config);
                throw new IllegalStateException(new StringBuilder(configText.length() + 76)
                        .append("Trying to unbind a GmsServiceConnection  that was not bound before.  config=")
                        .append(configText).toString());
            }
            status.a.remove(serviceConnection);
            // Schedules the disconnect once no connections remain for this config.
            if (status.a.isEmpty()) {
                Message message = manager.e.obtainMessage(0, config);
                manager.e.sendMessageDelayed(message, manager.g);
            }
        }
    }
}
