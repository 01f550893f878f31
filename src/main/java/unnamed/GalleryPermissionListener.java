/*
 * Dexter listener for ImagePickerActivity. The permission report decides between cancelling the
 * picker and launching the system picker for external images, whose result comes back to the
 * activity with request code 1.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;

import com.elvelio.preschool.kidscoloring.view.ui.imageEditor.ImagePickerActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Opens the gallery's image pick (request 1) once the picker's permissions are granted; a refusal
 * cancels the picker.
 */
public final class GalleryPermissionListener implements MultiplePermissionsListener {
    public final ImagePickerActivity activity;

    public GalleryPermissionListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // All or nothing: one refused permission among several is enough to cancel, and the return
        // ends this path so no pick is started.
        if (!report.areAllPermissionsGranted()) {
            activity.returnCanceled();
            return;
        }
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing lets Dexter go straight on to the system prompt without first showing the
        // user a rationale.
        token.continuePermissionRequest();
    }
}
