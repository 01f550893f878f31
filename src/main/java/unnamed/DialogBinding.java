/*
 * Holds the yes/no screen's views as final fields set once: the two buttons, the message TextView
 * and the nativeFrame container.
 */
package unnamed;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of activity_custom_dialog (the yes/no screen). */
public final class DialogBinding {
    public final RelativeLayout root;
    public final Button btnNo;
    public final Button btnYes;
    public final FrameLayout nativeFrame;
    public final TextView txtDia;

    /**
     * btnNo comes before btnYes and both are Buttons, so passing them swapped compiles but
     * reverses the two choices.
     */
    public DialogBinding(RelativeLayout root, Button btnNo, Button btnYes, FrameLayout nativeFrame, TextView txtDia) {
        this.root = root;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.nativeFrame = nativeFrame;
        this.txtDia = txtDia;
    }
}
