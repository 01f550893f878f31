/*
 * Static helper only; the private constructor stops instances. Each call appends a new
 * LanguageOption, so adding the same code twice gives two entries.
 */
package unnamed;

import com.elvelio.preschool.kidscoloring.view.ui.setting.SettingsActivity;

import java.util.ArrayList;

/** Builds Settings' language list. */
public final class LanguageCatalog {
    private LanguageCatalog() {
    }

    /** Appends a language with the title shown in the label and its locale code. */
    public static void add(String title, String code, ArrayList<SettingsActivity.LanguageOption> list) {
        list.add(new SettingsActivity.LanguageOption(title, code));
    }
}
