/*
 * Built for each bound cell with that cell's position. On a click it runs the activity's click
 * animation, plays the optional click sound, then starts ItemViewerActivity with the path stored
 * at that position.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elvelio.preschool.kidscoloring.view.ui.gallery.GalleryActivity;
import com.elvelio.preschool.kidscoloring.view.ui.itemviewer.ItemViewerActivity;

/** A tap on a gallery thumbnail: pops it, plays the gallery's sound and opens that picture in ItemViewerActivity. */
public final class GalleryItemClickListener implements View.OnClickListener {
    private final GalleryActivity activity;
    private final int position;

    public GalleryItemClickListener(GalleryActivity.ImageAdapter adapter, GalleryActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        activity.animateClick(view);
        // getSoundPlayer may return null; the tap then opens the picture without a sound.
        PrefsHelper soundPlayer = activity.getSoundPlayer();
        if (soundPlayer != null) {
            soundPlayer.play();
        }
        Intent intent = new Intent(activity, ItemViewerActivity.class);
        // The path list is read when the tap happens, not when the cell was bound, and the chosen
        // string goes to the viewer under EXTRA_IMAGE_PATH.
        intent.putExtra(ItemViewerActivity.EXTRA_IMAGE_PATH, activity.getImagePath().get(position));
        activity.startActivity(intent);
    }
}
