/*
 * Wraps one private SharedPreferences file that holds the audio, language, terms, launch count and
 * permission flags. The constructor makes a single Editor, and every setter reuses it and calls
 * apply(), so writes are queued instead of blocking the caller. Getters fall back to a default
 * when a key is absent. The premium level is not stored in this file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings. Callers read and write some keys directly through
 * sharedPreferences and editor; the getters give each setting its default.
 */
public class AppPreferences {
    public final String musicKey = "music";
    public final String soundKey = "sound";
    public final String languageIndexKey = "language_index";
    public final String languageCodeKey = "language_code";
    public final String showTermsKey = "show_terms";
    public final String termsAcceptedKey = "terms_accepted";
    public final String launchCountKey = "launch_count";
    public final String permissionDeniedKey = "permission_denied";
    public final String nativeAdId = "native_ad_id";

    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        // Every instance opened with any Context of the app reads and writes this same file, so
        // instances stay in step.
        sharedPreferences = context.getSharedPreferences("kids_coloring_prefs", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public boolean isMusicOn() {
        // Music and sound both default to on for a fresh install.
        return sharedPreferences.getBoolean(musicKey, true);
    }

    public boolean isSoundOn() {
        return sharedPreferences.getBoolean(soundKey, true);
    }

    /** The language code the screens are shown in, "en" until one is chosen in Settings. */
    public String getLanguage() {
        return sharedPreferences.getString(languageCodeKey, "en");
    }

    public boolean isTermsAccepted() {
        return sharedPreferences.getBoolean(termsAcceptedKey, false);
    }

    public void setTermsAccepted(boolean accepted) {
        editor.putBoolean(termsAcceptedKey, accepted);
        editor.apply();
    }

    /** How many times the home screen was opened. */
    public int getCount() {
        // Returns 0 when no launch has been counted; nothing in this class increments the count.
        return sharedPreferences.getInt(launchCountKey, 0);
    }

    public boolean isPermanentlyDenied() {
        return sharedPreferences.getBoolean(permissionDeniedKey, false);
    }

    public void setPermissionDenied(boolean denied) {
        editor.putBoolean(permissionDeniedKey, denied);
        editor.apply();
    }

    /** The ad-free level bought in the store (the billing stand-in): above 0 the screens hide their ads. */
    public int getPremiumStatus() {
        // Reads the static Billing.adFreeLevel on each call, so the result follows that field's
        // current value and not this file.
        return Billing.adFreeLevel;
    }
}
