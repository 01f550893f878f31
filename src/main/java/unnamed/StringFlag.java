/*
 * A string-valued flag. It reads its value from a Bundle, a JSON object or SharedPreferences,
 * falls back to defaultValue when the key is absent, and writes values to a preferences editor.
 * Bundle lookups add the ads flag prefix to the key, while JSON and preferences use the bare key.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class StringFlag extends Flag {
    @Override // unnamed.Flag
    public final Object readFromBundle(Bundle bundle) {
        String string;
        String flagKey = this.key;
        // The prefixed key is built once for the check and again for the read, e.g. key "x"
        // becomes "com.google.android.gms.ads.flag.x", and an empty key gives the bare prefix. A
        // present key whose value is not a String reads as null, not the default.
        if (bundle.containsKey(flagKey.length() != 0 ? "com.google.android.gms.ads.flag.".concat(flagKey) : new String("com.google.android.gms.ads.flag."))) {
            String bundleKey = this.key;
            string = bundle.getString(bundleKey.length() != 0 ? "com.google.android.gms.ads.flag.".concat(bundleKey) : new String("com.google.android.gms.ads.flag."));
        } else {
            string = (String) this.defaultValue;
        }
        return string;
    }

    @Override // unnamed.Flag
    public final void writeToEditor(SharedPreferences.Editor editor, Object obj) {
        editor.putString(this.key, (String) obj);
    }

    @Override // unnamed.Flag
    public final Object readFromJson(JSONObject jSONObject) {
        return jSONObject.optString(this.key, (String) this.defaultValue);
    }

    @Override // unnamed.Flag
    public final Object readFromPreferences(SharedPreferences sharedPreferences) {
        return sharedPreferences.getString(this.key, (String) this.defaultValue);
    }

    public StringFlag(String key, String defaultValue) {
        super(1, key, defaultValue);
    }
}
