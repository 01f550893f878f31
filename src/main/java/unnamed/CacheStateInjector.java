package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class CacheStateInjector implements er3 {
    public final JSONObject cacheStateJson;

    public CacheStateInjector(JSONObject jSONObject) {
        this.cacheStateJson = jSONObject;
    }

    @Override // unnamed.er3
    public final void addCacheState(Object obj) {
        // obj must be a JSONObject, or the cast throws. A failed put is only logged, leaving the
        // object without cache_state.
        JSONObject jSONObject = (JSONObject) obj;
        try {
            jSONObject.put("cache_state", this.cacheStateJson);
        } catch (JSONException unused) {
            pd3.a("Unable to get cache_state");
        }
    }
}
