package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResponseInfoParcel extends j {
    public static final Parcelable.Creator<ResponseInfoParcel> CREATOR = new ls1();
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

    /**
     * Copies only one parent level. The parent's own parent and binder are dropped.
     */
    public final a1 toResponseInfo() {
        a1 parent;
        ResponseInfoParcel responseInfoParcel = this.parentInfo;
        parent = null;
        if (responseInfoParcel != null) {
            parent = new a1(responseInfoParcel.code, responseInfoParcel.adapterClassName, responseInfoParcel.adapterName);
        }
        return new a1(this.code, this.adapterClassName, this.adapterName, parent);
    }

    /**
     * Like toResponseInfo, but also wraps responseBinder. A null binder gives a null responseInfo.
     */
    public final m20 toFullResponseInfo() {
        a1 parent;
        wg0 responseInfo;
        ResponseInfoParcel responseInfoParcel = this.parentInfo;
        parent = null;
        if (responseInfoParcel != null) {
            parent = new a1(responseInfoParcel.code, responseInfoParcel.adapterClassName, responseInfoParcel.adapterName);
        }
        int i = this.code;
        String str = this.adapterClassName;
        String str2 = this.adapterName;
        IBinder iBinder = this.responseBinder;
        responseInfo = null;
        tv1 responseInfoInterface = null;
        if (iBinder != null) {
            // A local tv1 interface is used directly. Any other binder is wrapped in sv1.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
            if (queryLocalInterface instanceof tv1) {
                responseInfoInterface = (tv1) queryLocalInterface;
            } else {
                responseInfoInterface = new sv1(iBinder);
            }
        }
        if (responseInfoInterface != null) {
            responseInfo = new wg0(responseInfoInterface);
        }
        return new m20(i, str, str2, parent, responseInfo);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Every field write must sit between wl2.v and the wl2.y call that takes v. The ids given
        // to each field must not be renumbered.
        int v = wl2.v(parcel, 20293);
        int i2 = this.code;
        parcel.writeInt(262145);
        parcel.writeInt(i2);
        wl2.p(parcel, 2, this.adapterClassName, false);
        wl2.p(parcel, 3, this.adapterName, false);
        wl2.o(parcel, 4, this.parentInfo, i, false);
        wl2.n(parcel, 5, this.responseBinder, false);
        wl2.y(parcel, v);
    }
}
