/*
 * Turns the three picker choices into activity launches from the image editor. The camera and
 * gallery choices both start ImagePickerActivity for a result with request code 100. They differ
 * in the picker option extra, 0 or 1, and only the camera path also caps the picked bitmap at 1000
 * by 1000. Cancelling finishes the editor and opens the custom paint screen in its place.
 */
package unnamed;

import android.content.Intent;

import com.elvelio.preschool.kidscoloring.view.ui.imageEditor.ImageEditorActivity;
import com.elvelio.preschool.kidscoloring.view.ui.imageEditor.ImagePickerActivity;
import com.elvelio.preschool.kidscoloring.view.ui.paint.CustomPaintActivity;

import java.util.Objects;

/**
 * Starts image picking or the custom paint screen from the image editor. Each action first calls
 * release on the editor's sound player if one exists.
 */
public final class EditorPickerCallback implements ImagePickerActivity.PickerListener {
    /**
     * Editor that owns the sound player and starts the next screens; all three callbacks act on
     * it.
     */
    public final ImageEditorActivity activity;

    public EditorPickerCallback(ImageEditorActivity imageEditorActivity) {
        this.activity = imageEditorActivity;
    }

    @Override
    public void onCameraSelected() {
        PrefsHelper prefsHelper = this.activity.soundPlayer;
        if (prefsHelper != null) {
            prefsHelper.release();
        }
        ImageEditorActivity imageEditorActivity = this.activity;
        Objects.requireNonNull(imageEditorActivity);
        Intent intent = new Intent(imageEditorActivity, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 0);
        intent.putExtra("lock_aspect_ratio", true);
        // The crop aspect ratio follows the shared view size, e.g. viewWidth 720 and viewHeight
        // 1280 lock it to 720:1280. The height key ends in an upper-case Y, and any reader must
        // use that exact spelling.
        intent.putExtra("aspect_ratio_x", ColoringAssets.viewWidth);
        intent.putExtra("aspect_ratio_Y", ColoringAssets.viewHeight);
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);
        // Both picker launches use request code 100, so a result handler cannot tell them apart by
        // the code alone.
        imageEditorActivity.startActivityForResult(intent, 100);
    }

    @Override
    public void onGallerySelected() {
        PrefsHelper prefsHelper = this.activity.soundPlayer;
        if (prefsHelper != null) {
            prefsHelper.release();
        }
        ImageEditorActivity imageEditorActivity = this.activity;
        Objects.requireNonNull(imageEditorActivity);
        Intent intent = new Intent(imageEditorActivity, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", ColoringAssets.viewWidth);
        intent.putExtra("aspect_ratio_Y", ColoringAssets.viewHeight);
        imageEditorActivity.startActivityForResult(intent, 100);
    }

    @Override
    public void onCancelled() {
        PrefsHelper prefsHelper = this.activity.soundPlayer;
        if (prefsHelper != null) {
            prefsHelper.release();
        }
        // finish only asks the activity to close, so the following startActivity on the same
        // activity still launches the paint screen.
        this.activity.finish();
        this.activity.startActivity(new Intent(this.activity, CustomPaintActivity.class));
    }
}
