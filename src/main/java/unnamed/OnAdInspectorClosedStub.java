/*
 * Receives the ad inspector closed callback over Binder: transaction code 1 reads a
 * ResponseInfoParcel, passes it to onAdInspectorClosed and writes a no-exception reply, and any
 * other code returns false as not handled.
 */
package unnamed;

import android.os.Parcel;

public abstract class OnAdInspectorClosedStub extends BinderStub implements OnAdInspectorClosedListener {
    public OnAdInspectorClosedStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            onAdInspectorClosed(ParcelUtils.readParcelable(data, ResponseInfoParcel.CREATOR));
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
