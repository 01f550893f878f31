/*
 * Adds the JSON object given at construction under the cache_state key of whatever JSON object it
 * is later handed.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class CacheStateInjector implements CacheStateWriter {
    public final JSONObject cacheStateJson;

    public CacheStateInjector(JSONObject jSONObject) {
        this.cacheStateJson = jSONObject;
    }

    @Override // unnamed.CacheStateWriter
    public final void addCacheState(Object obj) {
        // The cast throws ClassCastException for anything but a JSONObject; only failures from put
        // are caught and logged.
        JSONObject jSONObject = (JSONObject) obj;
        try {
            jSONObject.put("cache_state", this.cacheStateJson);
        } catch (JSONException unused) {
            AdLog.error("Unable to get cache_state");
        }
    }
}
