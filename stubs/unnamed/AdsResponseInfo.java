// Stands in for the ads SDK's response-info types and play-services' SafeParcel writer and reader.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Base of the SafeParcel classes. */
abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}

/**
 * SafeParcel writer: an object or a field is an int header, (size << 16) | id, or 0xFFFF0000 | id
 * followed by the size, then its data.
 */
final class SafeParcelWriter {
    /** Starts a field or object whose size is filled in by finishField; returns where its data begins. */
    static int beginField(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    static void finishField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) finishField(parcel, beginField(parcel, id));
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeString(value);
        finishField(parcel, start);
    }

    static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) finishField(parcel, beginField(parcel, id));
            return;
        }
        int start = beginField(parcel, id);
        value.writeToParcel(parcel, flags);
        finishField(parcel, start);
    }

    static void writeIBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
        if (value == null) {
            if (writeNull) finishField(parcel, beginField(parcel, id));
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeStrongBinder(value);
        finishField(parcel, start);
    }

    /** Reads the size that follows a header. */
    static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }
}

/** Reads a ResponseInfoParcel written by its writeToParcel. */
class ResponseInfoParcelCreator implements Parcelable.Creator<ResponseInfoParcel> {
    @Override
    public ResponseInfoParcel createFromParcel(Parcel in) {
        // Reads the first int as the object header without checking its id, and later jumps to end
        // even when the fields read past it; play-services' SafeParcelReader throws a parse
        // exception in both cases.
        int objectSize = SafeParcelWriter.size(in, in.readInt());
        int end = in.dataPosition() + objectSize;
        int code = 0;
        String adapterClassName = null, adapterName = null;
        ResponseInfoParcel parent = null;
        IBinder binder = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int size = SafeParcelWriter.size(in, header);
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
class AdError {
    final int code;
    final String message;
    final String domain;
    final AdError cause;

    AdError(int code, String message, String domain) {
        this(code, message, domain, null);
    }

    AdError(int code, String message, String domain, AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }
}

/** An ad error with the response info of the failed load. */
class LoadAdError extends AdError {
    final ResponseInfo responseInfo;

    LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }
}

/** Response info backed by the remote response-info interface. */
class ResponseInfo {
    final ResponseInfoInterface remote;

    ResponseInfo(ResponseInfoInterface remote) {
        this.remote = remote;
    }
}

interface ResponseInfoInterface extends IInterface {
}

class ResponseInfoProxy extends RemoteProxy implements ResponseInfoInterface {
    ResponseInfoProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IResponseInfo");
    }
}
