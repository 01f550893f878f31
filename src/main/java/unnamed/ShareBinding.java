/*
 * Holds the share screen's views in final fields assigned by the constructor, with a LinearLayout
 * as the root. It does no lookup itself, so the caller supplies every view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of the shareurart layout (the share screen); textTitle is the view "textTite". */
public final class ShareBinding {
    public final LinearLayout root;
    public final ImageView back;
    public final ImageView ivUrArt;
    public final ImageView shareBtn;
    public final TextView textTitle;

    public ShareBinding(LinearLayout root, ImageView back, ImageView ivUrArt, ImageView shareBtn,
                        TextView textTitle) {
        this.root = root;
        this.back = back;
        this.ivUrArt = ivUrArt;
        this.shareBtn = shareBtn;
        this.textTitle = textTitle;
    }
}
