/*
 * Long-press handler that closes a dialog and then sends the user either to the system settings
 * page for this app or to the runtime prompt for storage write permission. The choice depends on
 * whether the draw activity's preferences report a permanent denial.
 */
package com.elvelio.preschool.kidscoloring.view.ui.draw

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.core.app.ActivityCompat

class PermissionLongClickListener(
    private val dialog: Dialog,
    private val activity: DrawActivity
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        dialog.dismiss()
        // Once the permission is refused for good, only the app's settings page can grant it
        if (activity.appPreferences?.isPermanentlyDenied() == true) {
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivityForResult(intent, 1111)
        } else {
            // Request code 1001 identifies this request in the activity's permission result
            // callback.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 1001
            )
        }
        return true
    }
}
