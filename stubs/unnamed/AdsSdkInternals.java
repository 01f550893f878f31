// Stands in for the mobile ads SDK's internals: request signals, native-ad controller and assets, caches, futures.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

interface PendingAdsListener {
    void flushPendingAds(ResponseInfoParcel info);
}

/** What the next ad request reports: queued ads, session counters, the sequence number and slots. */
class SignalState {
    final Object lock = new Object();
    final Collection<PendingAd> queuedAds = new HashSet<>();
    final List<SlotSignal> slots = new ArrayList<>();
    SessionStats sessionStats = new SessionStats();
    SequenceCounter sequenceCounter = new SequenceCounter();
}

/** Request and impression counters of the app session. */
class SessionStats {
    final Object lock = new Object();
    SessionSettings settings = () -> false;
    String sessionId = "";
    long baseTimestamp;
    long currentTimestamp;
    int previousRequests;
    int previousRequestsInSession;
    long timeInSession;
    int previousClicks;
    int previousImpressions;
}

interface SessionSettings {
    boolean hidesSessionId();
}

class SequenceCounter {
    String sequenceNumber;
}

/** An ad waiting to be reported with the next request. */
interface PendingAd {
    Bundle toBundle();
}

class SlotSignal {
}

final class ContextResolver {
    /** The application context, or the given one when it has none. */
    static Context resolve(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}

final class AdLog {
    static void warn(String message) {
        Log.w("Ads", message);
    }

    static void error(String message) {
        Log.e("Ads", message);
    }
}

/** The public face of a native ad. */
abstract class NativeAdStub {
    public abstract RemoteObject getWrappedObject();

    public abstract VideoHandle getVideo();

    public abstract String getCallToAction();

    public abstract String getHeadline();

    public abstract List<?> getSecondaryItems();

    public abstract String getBody();

    public abstract AdImage getIcon();

    public abstract String getStore();

    public abstract String getPrice();

    public abstract AdContent getExtraContent();

    public abstract List<?> getImages();

    public abstract String getAdvertiser();

    public abstract double getRating();
}

/** Drives one native ad; it is also the lock of its operations. */
class AdController {
    AdDelegate delegate;
    AdViewHost adView;
    Executor executor;
    final VideoState videoState = new VideoState();

    static final class VideoState {
        final AtomicReference<VideoControllerHandle> controllerRef = new AtomicReference<>();
    }
}

interface AdDelegate {
    void addAssetListener(AssetViewListener listener);

    void removeAssetListener(AssetViewCallback listener);

    boolean isLoaded();

    void refresh();

    void destroy();

    void setPaidEventListener(PaidEventListener listener);

    void recordCustomClick(boolean nativeView);
}

/** Records a custom click gesture on the ad. */
class ClickGestureTask implements Runnable {
    final AdController controller;
    final boolean nativeView;

    ClickGestureTask(AdController controller, boolean nativeView) {
        this.controller = controller;
        this.nativeView = nativeView;
    }

    @Override
    public void run() {
        synchronized (controller) {
            controller.delegate.recordCustomClick(nativeView);
        }
    }
}

/** The assets of a native ad; it is also the lock of its reads. */
class AdAssets {
    RemoteObject wrapper;
    VideoHandle video;
    String callToAction;
    String headline;
    String body;
    AdImage icon;
    AdContent extraContent;
    double rating;
    Object secondaryInfo;
    List<?> secondaryItems = Collections.emptyList();
    List<?> images = Collections.emptyList();
    final Map<String, String> strings = new HashMap<>();

    RemoteObject wrapper() { return wrapper; }

    VideoHandle video() { return video; }

    String callToAction() { return callToAction; }

    String headline() { return headline; }

    String body() { return body; }

    AdImage icon() { return icon; }

    Object secondaryInfo() { return secondaryInfo; }

    List<?> secondaryItems() { return secondaryItems; }

    List<?> images() { return images; }

    String stringValue(String key) { return strings.get(key); }
}

interface AssetViewCallback {
}

/** A listener of asset views; it is also the callback removed by removeAssetListener. */
interface AssetViewListener extends AssetViewCallback {
}

interface VideoHandle {
}

interface AdImage {
}

interface AdContent {
}

interface VideoControllerHandle {
}

interface PaidEventListener {
}

interface AdViewHost {
}

interface NativeViewHost extends AdViewHost {
}

interface PendingTask {
}

/** Adds the cache state to an ad request. */
interface CacheStateWriter {
    void addCacheState(Object request);
}

/** A video precache; it hands its events to its listeners. */
class AdCache {
    interface EventListener {
        void onEvent(Map<String, String> event);
    }

    final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    static void notifyListeners(AdCache cache, Map<String, String> event) {
        for (EventListener listener : cache.listeners) listener.onEvent(event);
    }
}

interface Player {
    Ads getAds();

    Object getVideoView();
}

interface Ads {
    void stop();
}

interface AsyncTransform {
    FutureValue apply(Object input) throws AdException;
}

interface FutureValue<V> extends Future<V> {
}

class AdException extends Exception {
    final int code;

    AdException(int code, String message) {
        super(message);
        this.code = code;
    }
}

interface RemoteUtils {
}

interface RemoteUtilsProvider {
    CompletableResult<RemoteUtils> load(Object request);
}

/** A result completed later by its producer. */
class CompletableResult<V> extends CompletableFuture<V> implements FutureValue<V> {
    void addCallbacks(Consumer<? super V> onSuccess, Consumer<? super Throwable> onFailure) {
        whenComplete((value, failure) -> {
            if (failure == null) onSuccess.accept(value);
            else onFailure.accept(failure);
        });
    }
}

class SuccessForwarder implements Consumer<RemoteUtils> {
    final CompletableResult<RemoteUtils> target;

    SuccessForwarder(CompletableResult<RemoteUtils> target) {
        this.target = target;
    }

    @Override
    public void accept(RemoteUtils value) {
        target.complete(value);
    }
}

class FailureForwarder implements Consumer<Throwable> {
    final CompletableResult<RemoteUtils> target;

    FailureForwarder(CompletableResult<RemoteUtils> target) {
        this.target = target;
    }

    @Override
    public void accept(Throwable failure) {
        target.completeExceptionally(failure);
    }
}

/** A flag with its key and default, read from a bundle, JSON or preferences. */
abstract class Flag {
    final int source;
    final String key;
    final Object defaultValue;

    Flag(int source, String key, Object defaultValue) {
        this.source = source;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    abstract Object readFromBundle(Bundle bundle);

    abstract void writeToEditor(SharedPreferences.Editor editor, Object value);

    abstract Object readFromJson(JSONObject json);

    abstract Object readFromPreferences(SharedPreferences preferences);
}
