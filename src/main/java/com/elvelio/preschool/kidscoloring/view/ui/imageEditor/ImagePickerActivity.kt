/*
 * Runs an image pick-and-crop flow as an activity. onCreate reads crop settings from the launching
 * intent, then hands a permission check to a camera or gallery listener chosen by the
 * "image_picker_option" extra. Results return through onActivityResult: a camera or gallery result
 * goes to startCrop, which launches UCropActivity with request code 69, and a successful crop is
 * sent back to the caller as a "path" extra holding the output Uri. Every other outcome ends in
 * returnCanceled. The capture's file name is kept in the companion field cameraImageName, which
 * getCameraImageUri turns into a FileProvider Uri under the external cache's camera folder.
 */
package com.elvelio.preschool.kidscoloring.view.ui.imageEditor

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import android.widget.Toast

import androidx.core.content.FileProvider

import com.karumi.dexter.Dexter
import com.elvelio.preschool.kidscoloring.R
import com.yalantis.ucrop.UCropActivity

import java.io.File

import unnamed.CameraPermissionListener
import androidx.core.content.ContextCompat
import unnamed.GalleryPermissionListener

class ImagePickerActivity : Activity() {

    /**
     * Defaults for the crop settings; onCreate replaces them from intent extras and startCrop
     * reads them. The two flags decide whether the aspect ratio and the maximum size are sent to
     * UCrop at all.
     */
    var lockAspectRatio = false
    var setBitmapMaxWidthHeight = false
    var ASPECT_RATIO_X = 16
    var ASPECT_RATIO_Y = 9
    var bitmapMaxWidth = 1000
    var bitmapMaxHeight = 1000
    var IMAGE_COMPRESSION: Int = 80

    interface PickerListener {
        fun onGallerySelected()
        fun onCameraSelected()
        fun onCancelled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_picker)

        val intent = intent
        // With no intent, the activity only shows a toast and returns, so no permission check and
        // no result request is started.
        if (intent == null) {
            Toast.makeText(applicationContext, "Something went wrong", Toast.LENGTH_LONG).show()
            return
        }

        val metrics = DisplayMetrics()
        val wm: WindowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)

        // Each numeric extra falls back to the current field value, so an intent that sets only
        // some keys keeps the defaults for the rest; for example, an intent without
        // "compression_quality" leaves IMAGE_COMPRESSION at 80.
        ASPECT_RATIO_X = intent.getIntExtra("aspect_ratio_x", ASPECT_RATIO_X)
        ASPECT_RATIO_Y = intent.getIntExtra("aspect_ratio_Y", ASPECT_RATIO_Y)
        IMAGE_COMPRESSION = intent.getIntExtra("compression_quality", IMAGE_COMPRESSION)
        lockAspectRatio = intent.getBooleanExtra("lock_aspect_ratio", false)

        setBitmapMaxWidthHeight = intent.getBooleanExtra("set_bitmap_max_width_height", false)
        bitmapMaxWidth = intent.getIntExtra("max_width", bitmapMaxWidth)
        bitmapMaxHeight = intent.getIntExtra("max_height", bitmapMaxHeight)

        // A picker restored after its process died is waiting for the camera, gallery or crop
        // result: it takes back the capture's file name and asks for nothing again.
        if (savedInstanceState != null) {
            cameraImageName = savedInstanceState.getString("camera_image_name")
            return
        }

        // Option 0 routes the check to CameraPermissionListener; any other value, including the -1
        // default when the extra is missing, routes it to GalleryPermissionListener. Both ask for
        // the same two permissions, and what runs after the check is up to the listener.
        val pickerType = intent.getIntExtra("image_picker_option", -1)
        if (pickerType == 0)
            Dexter.withActivity(this)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(CameraPermissionListener(this)).check()
        else
            Dexter.withActivity(this)
                .withPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .withListener(GalleryPermissionListener(this)).check()
    }

    /**
     * Saves the capture name so the restore branch in onCreate can rebuild the camera Uri once the
     * activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("camera_image_name", cameraImageName)
    }

    // Request codes: 0 camera capture, 1 gallery pick, 69 crop (result 96 is a crop error)
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        Log.e("ImagePickerActivity", "onActivityResult: ")
        // Nested checks route by request code: camera and gallery successes go to startCrop, a
        // successful crop returns its output Uri, and every other outcome, cancelled results
        // included, falls through to returnCanceled. A result of -1 is Activity.RESULT_OK.
        if (requestCode != 0) {
            Log.e("ImagePickerActivity", "onActivityResult:  i != 0")
            if (requestCode != 1) {
                Log.e("ImagePickerActivity", "onActivityResult:  i != 1")
                if (requestCode != 69) {
                    Log.e("ImagePickerActivity", "onActivityResult:  i != 69")
                    // Any request code outside 0, 1, 69 and 96 cancels at once; 96 logs the crop
                    // error first and then also cancels.
                    if (requestCode != 96) {
                        Log.e("ImagePickerActivity", "onActivityResult:  i != 96")
                        returnCanceled()
                        return
                    }
                    Log.e("ImagePickerActivity", "Crop error: ${(intent?.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?)}")
                } else if (resultCode == -1) {
                    Log.e("ImagePickerActivity", "onActivityResult:  i != 69 else i2 == -1")
                    // UCrop reports the written file under this extra and it is relayed as "path";
                    // a null result intent yields a null path that is still sent with RESULT_OK.
                    val outputUri = intent?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                    val resultIntent = Intent()
                    resultIntent.putExtra("path", outputUri)
                    setResult(-1, resultIntent)
                    finish()
                    return
                } else if (resultCode == 96) {
                    Log.e("ImagePickerActivity", "Crop error: ${(intent?.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?)}")
                } else {
                    Log.e("ImagePickerActivity", "onActivityResult:  i != 69 else")
                }
            } else if (resultCode == -1) {
                Log.e("ImagePickerActivity", "onActivityResult:  i != 1 Else i2 == -1")
                // The Uri returned by the gallery becomes the crop input.
                startCrop(intent?.data)
                return
            } else {
                Log.e("ImagePickerActivity", "onActivityResult:  i != 1 Else")
            }
        } else if (resultCode == -1) {
            Log.e("ImagePickerActivity", "onActivityResult:  i != 0 Else i2 == -1")
            // The capture Uri is rebuilt from the stored name, so that name has to match the one
            // used when the camera was launched, or the crop reads a different file.
            startCrop(getCameraImageUri(cameraImageName))
            return
        }
        returnCanceled()
    }

    /**
     * Result code 0 is Activity.RESULT_CANCELED; the empty intent carries no data back to the
     * caller.
     */
    fun returnCanceled() {
        setResult(0, Intent())
        finish()
    }

    /**
     * Queries the provider only for the display name, then has UCrop write the crop into the
     * internal cache directory under that name. Two picks with the same name therefore share one
     * output path. Example: a gallery item named IMG_1.jpg is cropped to cacheDir/IMG_1.jpg.
     */
    fun startCrop(uri: Uri?) {
        val basePath = cacheDir
        val returnCursor = contentResolver.query(uri!!, null, null, null, null)
        // A provider that gives no metadata leaves a name of the capture's kind.
        var fileName = "${System.currentTimeMillis()}.jpg"
        if (returnCursor != null) {
            val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            returnCursor.moveToFirst()
            val displayName = returnCursor.getString(nameIndex)
            returnCursor.close()
            // keep only the last path segment so the output stays inside the cache directory
            fileName = File(displayName).name
        }
        val outputUri = Uri.fromFile(File(basePath, fileName))
        val options = Bundle()

        options.putInt("com.yalantis.ucrop.CompressionQuality", IMAGE_COMPRESSION)
        options.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(this, R.color.pink))
        options.putInt("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(this, R.color.pink))
        options.putInt("com.yalantis.ucrop.UcropColorWidgetActive", ContextCompat.getColor(this, R.color.pink))

        // The ratio is sent only when locked; with the defaults that is 16 by 9.
        if (lockAspectRatio) {
            options.putFloat("com.yalantis.ucrop.AspectRatioX", ASPECT_RATIO_X.toFloat())
            options.putFloat("com.yalantis.ucrop.AspectRatioY", ASPECT_RATIO_Y.toFloat())
        }

        if (setBitmapMaxWidthHeight) {
            options.putInt("com.yalantis.ucrop.MaxSizeX", bitmapMaxWidth)
            options.putInt("com.yalantis.ucrop.MaxSizeY", bitmapMaxHeight)
        }

        // Input and output Uris and all options travel in one bundle, and request code 69 makes
        // the result land in the crop branch of onActivityResult.
        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelable("com.yalantis.ucrop.InputUri", uri)
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", outputUri)
        bundle.putAll(options)

        intent.setClass(this, UCropActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent, 69)
    }

    /**
     * Creates the camera folder in the external cache on demand. The authority is the package name
     * plus ".provider", which must match a FileProvider declared for the app, or getUriForFile
     * throws.
     */
    fun getCameraImageUri(fileName: String?): Uri {
        val cameraPath = File(externalCacheDir, "camera")
        if (!cameraPath.exists())
            cameraPath.mkdirs()
        val photo = File(cameraPath, fileName)
        return FileProvider.getUriForFile(this, "$packageName.provider", photo)
    }

    companion object {

        /**
         * Process-wide, and kept in the saved state for a picker restored after its process died.
         * It is read in the camera result branch, so it must hold the name used for the capture.
         */
        @JvmField
        var cameraImageName: String? = null
    }


}
