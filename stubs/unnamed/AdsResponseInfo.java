// Stands in for the ads SDK's response-info types and play-services' SafeParcel writer and reader.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Base of the SafeParcel classes. */
abstract class j implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}

/**
 * SafeParcel writer: an object or a field is an int header, (size << 16) | id, or 0xFFFF0000 | id
 * followed by the size, then its data.
 */
final class wl2 {
    /** Starts a field or object whose size is filled in by y; returns where its data begins. */
    static int v(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    static void y(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    static void p(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) y(parcel, v(parcel, id));
            return;
        }
        int start = v(parcel, id);
        parcel.writeString(value);
        y(parcel, start);
    }

    static void o(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) y(parcel, v(parcel, id));
            return;
        }
        int start = v(parcel, id);
        value.writeToParcel(parcel, flags);
        y(parcel, start);
    }

    static void n(Parcel parcel, int id, IBinder value, boolean writeNull) {
        if (value == null) {
            if (writeNull) y(parcel, v(parcel, id));
            return;
        }
        int start = v(parcel, id);
        parcel.writeStrongBinder(value);
        y(parcel, start);
    }

    /** Reads the size that follows a header. */
    static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }
}

/** Reads a ResponseInfoParcel written by its writeToParcel. */
class ls1 implements Parcelable.Creator<ResponseInfoParcel> {
    @Override
    public ResponseInfoParcel createFromParcel(Parcel in) {
        int objectSize = wl2.size(in, in.readInt());
        int end = in.dataPosition() + objectSize;
        int code = 0;
        String adapterClassName = null, adapterName = null;
        ResponseInfoParcel parent = null;
        IBinder binder = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int size = wl2.size(in, header);
            int next = in.dataPosition() + size;
            switch (header & 0xFFFF) {
                case 1: code = in.readInt(); break;
                case 2: adapterClassName = in.readString(); break;
                case 3: adapterName = in.readString(); break;
                case 4: parent = size == 0 ? null : createFromParcel(in); break;
                case 5: binder = size == 0 ? null : in.readStrongBinder(); break;
                default: break;
            }
            in.setDataPosition(next);
        }
        in.setDataPosition(end);
        return new ResponseInfoParcel(code, adapterClassName, adapterName, parent, binder);
    }

    @Override
    public ResponseInfoParcel[] newArray(int size) {
        return new ResponseInfoParcel[size];
    }
}

/** An ad error: code, message, domain and the error that caused it. */
class a1 {
    final int code;
    final String message;
    final String domain;
    final a1 cause;

    a1(int code, String message, String domain) {
        this(code, message, domain, null);
    }

    a1(int code, String message, String domain, a1 cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }
}

/** An ad error with the response info of the failed load. */
class m20 extends a1 {
    final wg0 responseInfo;

    m20(int code, String message, String domain, a1 cause, wg0 responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }
}

/** Response info backed by the remote response-info interface. */
class wg0 {
    final tv1 remote;

    wg0(tv1 remote) {
        this.remote = remote;
    }
}

interface tv1 extends IInterface {
}

class sv1 extends RemoteProxy implements tv1 {
    sv1(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IResponseInfo");
    }
}
