/*
 * Holds one gallery cell's views in final fields set by the constructor: the CardView root, the
 * ConstraintLayout imageView and the AppCompatImageView thumbImage. It does no lookup of its own.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of layout gallery_item: one thumbnail of the gallery grid. */
public final class GalleryItemBinding {
    public final CardView root;
    public final ConstraintLayout imageView;
    public final AppCompatImageView thumbImage;

    public GalleryItemBinding(CardView root, ConstraintLayout imageView, AppCompatImageView thumbImage) {
        this.root = root;
        this.imageView = imageView;
        this.thumbImage = thumbImage;
    }
}
