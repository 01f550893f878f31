/*
 * One listener per bound row of PixelArtAdapter. It plays the adapter's click sound and starts
 * PixelArtActivity from the adapter's context, with the row position as the int extra
 * grid_picture.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvelio.preschool.kidscoloring.view.ui.pixelart.PixelArtActivity;

/** Opens the tapped design of the pixel-art list in PixelArtActivity, with a click sound. */
public class PixelItemClickListener implements View.OnClickListener {
    private final PixelArtAdapter adapter;
    private final int position;

    public PixelItemClickListener(PixelArtAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // play makes no sound while sound effects are off, but the activity still opens.
        adapter.getPreferences().play();
        Context context = adapter.getContext();
        context.startActivity(new Intent(context, PixelArtActivity.class).putExtra("grid_picture", position));
    }
}
