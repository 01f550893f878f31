/*
 * Applies the saved language to an activity's resources, so strings loaded afterwards come in that
 * language.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** Shows a screen in the language stored in Settings. */
public class ActivitySetup {
    /**
     * This must run before the activity inflates or reads its strings, because anything already
     * loaded keeps the old language. It also sets the JVM default locale, which changes default
     * formatting across the process.
     */
    public void apply(Activity activity) {
        Locale locale = new Locale(new AppPreferences(activity).getLanguage());
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
