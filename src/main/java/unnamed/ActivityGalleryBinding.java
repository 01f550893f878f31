/*
 * Gives the gallery screen final references to its views, all set once through the constructor.
 * The header is held as its own HeaderBinding, so the header's widgets are reached through that
 * object's fields.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of layout activity_gallery: the picture grid, the ad frame, the empty message and the header. */
public final class ActivityGalleryBinding {
    public final LinearLayout root;
    public final RecyclerView phoneImageGrid;
    /**
     * A FrameLayout, the type BaseActivity.getAdContainer returns, so this frame can hold the
     * screen's banner.
     */
    public final FrameLayout adView;
    public final TextView emptyMsg;
    public final HeaderBinding header;

    public ActivityGalleryBinding(LinearLayout root, RecyclerView phoneImageGrid, FrameLayout adView,
                                  TextView emptyMsg, HeaderBinding header) {
        this.root = root;
        this.phoneImageGrid = phoneImageGrid;
        this.adView = adView;
        this.emptyMsg = emptyMsg;
        this.header = header;
    }
}
