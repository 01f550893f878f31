/*
 * Handles the image picker's multiple-permission request. When every permission is granted it
 * launches the system camera, writing to a URI from ImagePickerActivity; otherwise it cancels the
 * picker. The file name goes into a static field so the picker can find the photo when request 0
 * returns.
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
 * Opens the camera (request 0) once the picker's permissions are granted, writing the photo under
 * a new ImagePickerActivity.cameraImageName; a refusal cancels the picker.
 */
public final class CameraPermissionListener implements MultiplePermissionsListener {
    public final ImagePickerActivity activity;

    public CameraPermissionListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (!report.areAllPermissionsGranted()) {
            activity.returnCanceled();
            return;
        }
        // A millisecond timestamp names each photo, so separate shots do not overwrite one
        // another.
        ImagePickerActivity.cameraImageName = System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getCameraImageUri(ImagePickerActivity.cameraImageName));
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues the request without showing an explanation first, so the system prompt appears
        // straight away.
        token.continuePermissionRequest();
    }
}
