/*
 * Click handler whose only effect is to dismiss the dialog it was given, so no permission request
 * is made; nothing is stored or started.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.elvelio.preschool.kidscoloring.view.ui.main.MainActivity;

/** Close in the dialog's permission section: closes the dialog without asking again. */
public final class TermsCloseClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public TermsCloseClickListener(MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
