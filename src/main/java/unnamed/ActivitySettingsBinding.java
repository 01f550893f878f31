/*
 * Holds the settings screen's views as final fields, set once by the constructor: the share,
 * close, next and prev images, the music and sound switches, and four text views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/** The views of activity_settings. */
public final class ActivitySettingsBinding {
    public final LinearLayout root;
    public final ImageView share;
    public final ImageView close;
    public final ImageView next;
    public final ImageView prev;
    /**
     * This is the framework android.widget.Switch, not an AppCompat switch, so its state is read
     * with isChecked().
     */
    public final Switch switchMusic;
    public final Switch switchSound;
    public final TextView textView;
    public final TextView tvMusic;
    public final TextView tvSound;
    public final TextView txtLang;

    /**
     * Every parameter is an ImageView, a Switch or a TextView, so the compiler cannot catch two
     * views of the same type passed in swapped order; callers must follow the declared order.
     */
    public ActivitySettingsBinding(LinearLayout root, ImageView share, ImageView close, ImageView next, ImageView prev,
                                   Switch switchMusic, Switch switchSound, TextView textView, TextView tvMusic,
                                   TextView tvSound, TextView txtLang) {
        this.root = root;
        this.share = share;
        this.close = close;
        this.next = next;
        this.prev = prev;
        this.switchMusic = switchMusic;
        this.switchSound = switchSound;
        this.textView = textView;
        this.tvMusic = tvMusic;
        this.tvSound = tvSound;
        this.txtLang = txtLang;
    }
}
