/*
 * Builds the Bundle of ad signals and tracks queued ads between requests. getSignalBundle drains
 * the queued ads from SignalState and fills an "app" bundle with session counters and a
 * translucent-theme check. It lists the drained ads under "ads" and stores them in pendingAds.
 * flushPendingAds puts those ads back on the queue unless the response code is 3, so the next
 * getSignalBundle includes them again.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.concurrent.GuardedBy;

public final class SignalBundleProvider implements PendingAdsListener {
    public final Context context;
    public final SignalState signalState;
    /**
     * Ads sent in the latest bundle; replaced by getSignalBundle and put back on the queue by
     * flushPendingAds. Guarded by this instance's monitor, which flushPendingAds holds because it
     * is a synchronized method.
     */
    @GuardedBy("this")
    public final HashSet<PendingAd> pendingAds = new HashSet<>();

    public SignalBundleProvider(Context context, SignalState signalState) {
        this.context = context;
        this.signalState = signalState;
    }

    public final Bundle getSignalBundle() {
        SignalState state = this.signalState;
        Context appContext = this.context;
        Objects.requireNonNull(state);
        HashSet<PendingAd> queued = new HashSet<>();
        // The queue is copied and cleared under its lock, so each queued ad is drained by only one
        // call.
        synchronized (state.lock) {
            queued.addAll(state.queuedAds);
            state.queuedAds.clear();
        }
        Bundle bundle = new Bundle();
        SessionStats stats = state.sessionStats;
        SequenceCounter counter = state.sequenceCounter;
        String sequenceNumber;
        // Read under the counter's monitor before stats.lock is taken, so this method never holds
        // both locks at once.
        synchronized (counter) {
            sequenceNumber = counter.sequenceNumber;
        }
        Bundle appSignal;
        synchronized (stats.lock) {
            appSignal = new Bundle();
            // When the settings hide the session id, an empty string is sent in its place.
            appSignal.putString("session_id", stats.settings.hidesSessionId() ? "" : stats.sessionId);
            appSignal.putLong("basets", stats.baseTimestamp);
            appSignal.putLong("currts", stats.currentTimestamp);
            appSignal.putString("seq_num", sequenceNumber);
            appSignal.putInt("preqs", stats.previousRequests);
            appSignal.putInt("preqs_in_session", stats.previousRequestsInSession);
            appSignal.putLong("time_in_session", stats.timeInSession);
            appSignal.putInt("pclick", stats.previousClicks);
            appSignal.putInt("pimp", stats.previousImpressions);
            Context resolved = ContextResolver.resolve(appContext);
            // getIdentifier returns 0 when the style is not found, which skips straight to the
            // warning.
            int identifier = resolved.getResources().getIdentifier("Theme.Translucent", "style", "android");
            boolean transparentSupported = false;
            // Any path that does not confirm the translucent theme ends with the warning below.
            checkTheme: {
                if (identifier != 0) {
                    ComponentName name = new ComponentName(resolved.getPackageName(),
                            "com.google.android.gms.ads.AdActivity");
                    try {
                        // An AdActivity that the package manager cannot find throws
                        // NameNotFoundException, which logs an error and then falls through to the
                        // warning.
                        if (identifier == resolved.getPackageManager().getActivityInfo(name, 0).theme) {
                            transparentSupported = true;
                            break checkTheme;
                        }
                        AdLog.warn("Please set theme of AdActivity to @android:style/Theme.Translucent to enable transparent background interstitial ad.");
                        break checkTheme;
                    } catch (PackageManager.NameNotFoundException e) {
                        AdLog.error("Fail to fetch AdActivity theme");
                    }
                }
                AdLog.warn("Please set theme of AdActivity to @android:style/Theme.Translucent to enable transparent background interstitial ad.");
            }
            appSignal.putBoolean("support_transparent_background", transparentSupported);
        }
        bundle.putBundle("app", appSignal);
        Bundle slotSignal = new Bundle();
        Iterator<SlotSignal> iterator = state.slots.iterator();
        if (iterator.hasNext()) {
            SlotSignal slot = iterator.next();
            throw null;
        }
        bundle.putBundle("slots", slotSignal);
        ArrayList arrayList = new ArrayList<>();
        for (PendingAd pendingAd : queued) {
            // Each ad becomes its own Bundle; the list follows the HashSet's iteration order,
            // which is not specified.
            arrayList.add(pendingAd.toBundle());
        }
        bundle.putParcelableArrayList("ads", arrayList);
        // pendingAds is overwritten, not merged, so ads from an earlier bundle that were never
        // flushed are dropped from it.
        synchronized (this) {
            this.pendingAds.clear();
            this.pendingAds.addAll(queued);
        }
        return bundle;
    }

    @Override
    public final synchronized void flushPendingAds(ResponseInfoParcel responseInfoParcel) {
        // A response code of 3 keeps the ads off the queue; any other code puts every pending ad
        // back.
        if (responseInfoParcel.code != 3) {
            SignalState state = this.signalState;
            synchronized (state.lock) {
                state.queuedAds.addAll(this.pendingAds);
            }
        }
    }
}
