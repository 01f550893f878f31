/*
 * Connects to the Play services app set service. The constructor passes the fixed API id 300 and
 * the callbacks to the base client, and the overrides supply the service descriptor, start action,
 * feature list and minimum version the base client asks for. asInterface turns the service's
 * binder into a proxy that callers use for its calls.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class AppSetClient extends GmsClientBase {
    public AppSetClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener, ClientSettings clientSettings) {
        super(context, looper, 300, connectionCallbacks, connectionFailedListener, clientSettings);
    }

    @Override
    public final int getMinApkVersion() {
        return 212800000;
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        AppSetServiceProxy appSetServiceProxy;
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            appSetServiceProxy = null;
        } else {
            // queryLocalInterface returns the binder's own interface only when the service object
            // lives in this process; otherwise a new proxy wraps the binder for cross-process
            // calls.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
            if (queryLocalInterface instanceof AppSetServiceProxy) {
                appSetServiceProxy = (AppSetServiceProxy) queryLocalInterface;
            } else {
                appSetServiceProxy = new AppSetServiceProxy(iBinder);
            }
        }
        return appSetServiceProxy;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return ApiFeatures.FEATURES;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor string used in asInterface, or the in-process lookup there
        // would never succeed.
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean requiresPlayServices() {
        return true;
    }
}
