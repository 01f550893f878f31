/*
 * Client-side proxy for a remote initialization callback. notifyStatuses writes the adapter status
 * list into a parcel and sends it as transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class InitializationCallbackProxy
    extends RemoteProxy implements InitializationCallback {
    public InitializationCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    @Override
    public final void notifyStatuses(List<AdapterStatus> list) {
        Parcel parcel = obtainParcel();
        parcel.writeTypedList(list);
        send(1, parcel);
    }
}
