/*
 * Reports a finished precache to an AdCache's listeners as a map of four string entries: the event
 * name, the source, the cached source and the total duration.
 */
package unnamed;

import java.util.HashMap;

/**
 * Builds the precacheComplete event map and hands it to AdCache.notifyListeners.
 */
public final class PrecacheCompleteRunnable implements Runnable {
    public final AdCache cache;
    public final String cachedSrc;
    public final long totalDurationMs;
    public final String src;

    public PrecacheCompleteRunnable(AdCache cache2, String src2, String cachedSrc2, long totalDurationMs2) {
        this.cache = cache2;
        this.src = src2;
        this.cachedSrc = cachedSrc2;
        this.totalDurationMs = totalDurationMs2;
    }

    @Override
    public final void run() {
        HashMap hashMap = new HashMap();
        hashMap.put("event", "precacheComplete");
        hashMap.put("src", this.src);
        hashMap.put("cachedSrc", this.cachedSrc);
        // The duration is stored as a decimal string, e.g. 1500 becomes "1500".
        hashMap.put("totalDuration", Long.toString(this.totalDurationMs));
        AdCache.notifyListeners(this.cache, hashMap);
    }
}
