/*
 * Passes one Bundle from a producer thread to a waiting thread. setBundleAndNotify stores the
 * bundle, sets ready and wakes one waiter on bundleRef's monitor, while waitForBundle waits up to
 * the timeout unless ready is already set. getTypedValue takes the entry under key "r" and casts
 * it to the requested type.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleWaiter extends BaseWaiter {
    public final AtomicReference<Bundle> bundleRef = new AtomicReference<>();
    public boolean ready;

    public static final <T> T getTypedValue(Bundle bundle, Class<T> cls) {
        // A null bundle or a missing "r" entry gives null; a value of the wrong type is logged and
        // the ClassCastException is thrown again.
        Object obj = bundle == null ? null : bundle.get("r");
        if (obj == null) {
            return null;
        }
        try {
            return cls.cast(obj);
        } catch (ClassCastException e) {
            Log.w("AM", String.format("Unexpected object type. Expected, Received: %s, %s", cls.getCanonicalName(),
                    obj.getClass().getCanonicalName()), e);
            throw e;
        }
    }

    public final String waitForString(long timeout) {
        return getTypedValue(waitForBundle(timeout), String.class);
    }

    public final Bundle waitForBundle(long timeout) {
        synchronized (this.bundleRef) {
            // ready covers a bundle set before the wait began; a wait that ends by timeout returns
            // the current value, which may be null. A timeout of 0 waits with no limit.
            if (!this.ready) {
                try {
                    this.bundleRef.wait(timeout);
                } catch (InterruptedException e) {
                    // An interrupt ends the wait with null.
                    return null;
                }
            }
            return this.bundleRef.get();
        }
    }

    public final void setBundleAndNotify(Bundle bundle) {
        synchronized (this.bundleRef) {
            try {
                this.bundleRef.set(bundle);
                this.ready = true;
                this.bundleRef.notify();
            } catch (Throwable th) {
                this.bundleRef.notify();
                throw th;
            }
        }
    }
}
