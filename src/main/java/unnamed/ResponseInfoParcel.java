/*
 * Carries an ad response's code, adapter class name and adapter name across a Parcel, with an
 * optional parent record and a binder for fuller response info. toAdError and toLoadAdError turn
 * it into error objects but keep the parent only one level deep. writeToParcel serialises all five
 * fields under fixed field ids.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResponseInfoParcel extends AbstractSafeParcelable {
    /**
     * Android uses this to recreate instances from a Parcel, so it must read the same field ids
     * that writeToParcel writes.
     */
    public static final Parcelable.Creator<ResponseInfoParcel> CREATOR = new ResponseInfoParcelCreator();
    public final String adapterClassName;
    public final String adapterName;
    public final int code;
    public ResponseInfoParcel parentInfo;
    public IBinder responseBinder;

    public ResponseInfoParcel(int i, String str, String str2, ResponseInfoParcel responseInfoParcel, IBinder iBinder) {
        this.code = i;
        this.adapterClassName = str;
        this.adapterName = str2;
        this.parentInfo = responseInfoParcel;
        this.responseBinder = iBinder;
    }

    public final AdError toAdError() {
        AdError parent;
        ResponseInfoParcel responseInfoParcel = this.parentInfo;
        // Only the parent's own fields are copied and a grandparent is dropped. For a chain A, B,
        // C, the result is an AdError for A whose parent holds B alone.
        parent = null;
        if (responseInfoParcel != null) {
            parent = new AdError(responseInfoParcel.code, responseInfoParcel.adapterClassName, responseInfoParcel.adapterName);
        }
        return new AdError(this.code, this.adapterClassName, this.adapterName, parent);
    }

    /**
     * Like toAdError, but also wraps responseBinder. A null binder gives a null responseInfo.
     */
    public final LoadAdError toLoadAdError() {
        AdError parent;
        ResponseInfo responseInfo;
        ResponseInfoParcel responseInfoParcel = this.parentInfo;
        parent = null;
        if (responseInfoParcel != null) {
            parent = new AdError(responseInfoParcel.code, responseInfoParcel.adapterClassName, responseInfoParcel.adapterName);
        }
        int i = this.code;
        String str = this.adapterClassName;
        String str2 = this.adapterName;
        IBinder iBinder = this.responseBinder;
        responseInfo = null;
        ResponseInfoInterface responseInfoInterface = null;
        if (iBinder != null) {
            // A local ResponseInfoInterface is used directly. Any other binder is wrapped in a
            // ResponseInfoProxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
            if (queryLocalInterface instanceof ResponseInfoInterface) {
                responseInfoInterface = (ResponseInfoInterface) queryLocalInterface;
            } else {
                responseInfoInterface = new ResponseInfoProxy(iBinder);
            }
        }
        if (responseInfoInterface != null) {
            responseInfo = new ResponseInfo(responseInfoInterface);
        }
        return new LoadAdError(i, str, str2, parent, responseInfo);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Every field write must sit between SafeParcelWriter.beginField and the finishField call
        // that takes its start. The ids given to each field must not be renumbered.
        int start = SafeParcelWriter.beginField(parcel, 20293);
        int i2 = this.code;
        // The int code is written inline, as a header word followed by the value, rather than
        // through a SafeParcelWriter helper.
        parcel.writeInt(262145);
        parcel.writeInt(i2);
        SafeParcelWriter.writeString(parcel, 2, this.adapterClassName, false);
        SafeParcelWriter.writeString(parcel, 3, this.adapterName, false);
        // The parent is written as a nested parcelable, so the whole chain is serialised even
        // though the AdError conversions keep only one level.
        SafeParcelWriter.writeParcelable(parcel, 4, this.parentInfo, i, false);
        SafeParcelWriter.writeIBinder(parcel, 5, this.responseBinder, false);
        SafeParcelWriter.finishField(parcel, start);
    }
}
