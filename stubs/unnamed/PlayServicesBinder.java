// Stands in for play-services-basement's binder plumbing (stubs, proxies, object wrappers, remote tasks).
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import java.util.List;

/** Local side of a binder interface: checks the interface token, then dispatches the call. */
abstract class BinderStub extends Binder implements IInterface {
    BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply, flags);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}

abstract class RemoteStub extends BinderStub {
    RemoteStub(String descriptor) {
        super(descriptor);
    }
}

/** Remote side of a binder interface: writes the interface token and sends the call. */
abstract class RemoteProxy implements IInterface {
    final IBinder remote;
    final String descriptor;

    RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the call and waits for the reply; a failed call is rethrown unchecked. */
    void send(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            // Proxies in the Play services library let a RemoteException reach their caller. This
            // stub wraps it in an IllegalStateException instead.
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}

/** An object passed across the binder. */
interface RemoteObject extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    final class Converter {
        static RemoteObject fromBinder(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemoteObject ? (RemoteObject) local : () -> binder;
        }
    }
}

/** Wraps a local object so it can cross the binder; it answers no calls. */
class WrappedObject<T> extends RemoteStub implements RemoteObject {
    final T value;

    WrappedObject(T value) {
        super(DESCRIPTOR);
        this.value = value;
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }
}

final class ParcelUtils {
    /** Reads a parcelable written after a presence flag. */
    static <T extends Parcelable> T readParcelable(Parcel in, Parcelable.Creator<T> creator) {
        return in.readInt() == 0 ? null : creator.createFromParcel(in);
    }
}

interface InitializationCallback {
    void notifyStatuses(List<AdapterStatus> statuses);
}

/** The initialisation status of one mediation adapter. */
interface AdapterStatus extends Parcelable {
}

interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(ResponseInfoParcel info);
}

interface WorkManagerUtil {
    boolean submitWork(RemoteObject context, String uri, String gwsQueryId);

    void prepare(RemoteObject context);
}

/** The connection to the remote service, set once it is bound. */
class ClientState {
    volatile RemoteService service;
}

interface RemoteService {
    void onActivityEvent(RemoteObject activity, String name, String value, long sequenceNumber) throws RemoteException;
}

/** A call to the remote service, stamped when it is made. */
abstract class RemoteTask implements Runnable {
    final ClientState client;
    final boolean logFailure;
    final long sequenceNumber = System.currentTimeMillis();

    RemoteTask(ClientState client, boolean logFailure) {
        this.client = client;
        this.logFailure = logFailure;
    }

    abstract void execute() throws RemoteException;

    @Override
    public void run() {
        try {
            execute();
        } catch (RemoteException e) {
            if (logFailure) {
                Log.w("RemoteTask", "Remote call failed", e);
            }
        }
    }
}
