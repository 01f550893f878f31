/*
 * Click handler that dismisses its dialog and then calls the activity's storage request again;
 * unlike the Next handler it writes no acceptance, so the terms state is left as it was.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.elvelio.preschool.kidscoloring.view.ui.main.MainActivity;

/** Retry in the dialog's permission section: closes the dialog and asks for the storage permission again. */
public final class TermsRetryClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final Dialog dialog;

    public TermsRetryClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.requestStoragePermission();
    }
}
