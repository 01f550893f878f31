/*
 * Carries an activity event, a name and a value to the remote service held by the client state,
 * tagged with the task's sequence number.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import java.util.Objects;

public final class ActivityCallTask extends RemoteTask {

    public final Activity activity;
    public final String name;
    public final String value;
    public final ClientState manager;

    @Override
    public final void execute() throws RemoteException {
        RemoteService service = this.manager.service;
        // The service field may be unset, and execute then fails with a NullPointerException
        // instead of making the remote call.
        Objects.requireNonNull(service, "null reference");
        service.onActivityEvent(new WrappedObject<>(this.activity), this.name, this.value, this.sequenceNumber);
    }

    public ActivityCallTask(ClientState manager1, Activity activity1, String str1, String str2) {
        super(manager1, true);
        this.manager = manager1;
        this.activity = activity1;
        this.name = str1;
        this.value = str2;
    }
}
