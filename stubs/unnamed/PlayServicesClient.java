// Stands in for play-services-base's client base, API builder types and service-connection supervisor.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/** A client of one Play services API; subclasses name the service and wrap its binder. */
abstract class GmsClientBase {
    final Context context;
    final Looper looper;
    final int apiId;
    final ConnectionCallbacks connectionCallbacks;
    final ConnectionFailedListener connectionFailedListener;
    final ClientSettings clientSettings;

    GmsClientBase(Context context, Looper looper, int apiId, ConnectionCallbacks connectionCallbacks,
                  ConnectionFailedListener connectionFailedListener, ClientSettings clientSettings) {
        this.context = context;
        this.looper = looper;
        this.apiId = apiId;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
        this.clientSettings = clientSettings;
    }

    public abstract int getMinApkVersion();

    public abstract IInterface asInterface(IBinder binder);

    public abstract Feature[] getApiFeatures();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract boolean requiresPlayServices();
}

interface ConnectionCallbacks {
}

interface ConnectionFailedListener {
}

class ClientSettings {
}

/** An optional feature of a Play services API. */
class Feature {
}

final class ApiFeatures {
    /** The app set API asks for no optional features. */
    static final Feature[] FEATURES = new Feature[0];
}

class AppSetServiceProxy extends RemoteProxy {
    AppSetServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.appset.internal.IAppSetService");
    }
}

/** Builds the client of an API. */
class ClientBuilder {
}

/** An API; its nested ApiOptions marks the options it takes. */
class Api {
    interface ApiOptions {
    }
}

/** Base of the result waiters. */
class BaseWaiter {
}

/** What to bind: the service action and package, the bind flags, and whether dynamic lookup is used. */
final class ServiceConfig {
    final String action;
    final String packageName;
    final int flags;
    final boolean useDynamicLookup;

    ServiceConfig(String action, String packageName, int flags, boolean useDynamicLookup) {
        this.action = action;
        this.packageName = packageName;
        this.flags = flags;
        this.useDynamicLookup = useDynamicLookup;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServiceConfig)) return false;
        ServiceConfig other = (ServiceConfig) o;
        return Objects.equals(action, other.action) && Objects.equals(packageName, other.packageName)
                && flags == other.flags && useDynamicLookup == other.useDynamicLookup;
    }

    @Override
    public int hashCode() {
        return Objects.hash(action, packageName, flags, useDynamicLookup);
    }

    @Override
    public String toString() {
        return action + " " + packageName;
    }
}

/** One bound service and the connections that share it; it forwards its connection events to them. */
final class ConnectionStatus implements ServiceConnection {
    final Map<ServiceConnection, Boolean> connections = new ConcurrentHashMap<>();
    boolean bound;
    ComponentName name;
    IBinder binder;

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        this.name = name;
        this.binder = binder;
        for (ServiceConnection connection : connections.keySet()) connection.onServiceConnected(name, binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.binder = null;
        for (ServiceConnection connection : connections.keySet()) connection.onServiceDisconnected(name);
    }
}

/** Binds each service once for all its connections, and unbinds it a while after the last one leaves. */
final class ConnectionManagerImpl extends ConnectionManager {
    final Map<ServiceConfig, ConnectionStatus> statuses = new HashMap<>();
    final Context context;
    final Handler handler;
    final long unbindDelayMs = 5000;

    ConnectionManagerImpl(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper(), message -> {
            if (message.what != 0) return false;
            synchronized (statuses) {
                ConnectionStatus status = statuses.get(message.obj);
                if (status != null && status.connections.isEmpty()) {
                    if (status.bound) context.unbindService(status);
                    statuses.remove(message.obj);
                }
            }
            return true;
        });
    }

    @Override
    public boolean bindService(ServiceConfig config, ServiceConnection connection, String clientName) {
        synchronized (statuses) {
            ConnectionStatus status = statuses.get(config);
            if (status == null) {
                status = new ConnectionStatus();
                statuses.put(config, status);
            }
            handler.removeMessages(0, config);
            // If this connection is already registered, the stub just overwrites the entry. The
            // Play services supervisor instead throws an IllegalStateException when the same
            // connection is bound twice.
            status.connections.put(connection, Boolean.TRUE);
            if (!status.bound) {
                // This stub always builds the intent from the action and package and ignores
                // useDynamicLookup. When that flag is set, the Play services supervisor first asks
                // Play services for the intent to bind.
                Intent intent = new Intent(config.action).setPackage(config.packageName);
                status.bound = context.bindService(intent, status, config.flags);
            } else if (status.binder != null) {
                connection.onServiceConnected(status.name, status.binder);
            }
            return status.bound;
        }
    }
}
