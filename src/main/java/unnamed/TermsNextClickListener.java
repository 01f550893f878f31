/*
 * On click, records acceptance three ways: through the preferences editor, through the preferences
 * setter and through the static ColoringAssets flag. It then dismisses the dialog and only after
 * that asks the activity for storage.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.elvelio.preschool.kidscoloring.view.ui.main.MainActivity;

/** Next in the first-run dialog: accepts the terms so the dialog is not shown again, closes it and asks for storage. */
public final class TermsNextClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final Dialog dialog;

    public TermsNextClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppPreferences prefs = activity.appPreferences;
        prefs.editor.putBoolean(prefs.showTermsKey, false);
        prefs.setTermsAccepted(true);
        // The static flag lets other code read acceptance without going through the preferences.
        ColoringAssets.termsAccepted = true;
        dialog.dismiss();
        activity.requestStoragePermission();
    }
}
