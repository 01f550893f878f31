/*
 * Server-side binder stub that decodes incoming transactions and calls the abstract methods. Code
 * 1 reads a binder and two strings, calls submitWork and writes the result as 1 or 0. Code 2 reads
 * a binder and calls prepare. Any other code returns false, so the transaction counts as
 * unhandled.
 */
package unnamed;

import android.os.Parcel;

public abstract class WorkManagerUtilStub
    extends RemoteStub implements WorkManagerUtil {

    public WorkManagerUtilStub() {
        super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        boolean success = false;
        switch (code) {
            case 1:
                success = submitWork(RemoteObject.Converter.fromBinder(in.readStrongBinder()), in.readString(), in.readString());
                out.writeNoException();
                out.writeInt(success ? 1 : 0);
                return true;
            case 2:
                prepare(RemoteObject.Converter.fromBinder(in.readStrongBinder()));
                out.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
