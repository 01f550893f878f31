/*
 * Declares the callbacks an analytics sink receives: flushing, counter and event requests that
 * return pending tasks, event batches, status codes, ad reports and failures.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface AnalyticsCallback {

    void flush();

    PendingTask requestCounters(Map<String, Long> counters);
    void submitBatch(List<String> events);
    void onStatus(int status);

    PendingTask requestEvent(int status, String name, String message, int batch);
    void reportAd(int status, String name, String message, int batch);
    void reportFailure(int status, String message);
}
