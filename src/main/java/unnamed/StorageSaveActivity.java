/*
 * Base class for drawing screens: a subclass implements save and checks needsStoragePermission
 * before saving. Both permission paths end in save: the result of the runtime prompt with request
 * code 1001, and the return from settings with 1111, where the permission is checked again. This
 * class itself neither sends request 1001 nor opens settings; it only builds the dialog and
 * handles what comes back.
 */
package unnamed;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * A drawing screen whose save needs the storage permission before Android 10. It asks through a
 * dialog whose button carries the screen's PermissionLongClickListener, and saves again once the
 * permission comes: from the prompt (request 1001) or from the app's settings (request 1111).
 */
public abstract class StorageSaveActivity extends BaseActivity {
    public abstract void save();

    protected boolean needsStoragePermission() {
        // From API 29 this always returns false; below that it returns true only while the write
        // permission is not granted.
        return Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    protected void showPermissionDialog(Dialog dialog, int image, View.OnLongClickListener listener) {
        // The dialog's whole content is this one image, made fresh on each call.
        ImageView allow = new ImageView(this);
        allow.setImageResource(image);
        // A plain tap confirms too, not only the long press the listener is written for.
        allow.setOnClickListener(listener::onLongClick);
        allow.setOnLongClickListener(listener);
        dialog.setContentView(allow);
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are left to the superclass call above.
        if (requestCode != 1001) {
            return;
        }
        // grantResults can be empty when the request is cancelled; that case falls through to the
        // rationale check.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            save();
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Refused for good: the next save sends the user to the app's settings (request 1111).
            appPreferences.setPermissionDenied(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The permission is checked again instead of trusting resultCode, because coming back from
        // the settings screen does not report a grant.
        if (requestCode == 1111 && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            save();
        }
    }
}
