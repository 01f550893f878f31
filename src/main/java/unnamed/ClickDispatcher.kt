/*
 * Handles clicks for two screens, picked by the integer `type` given at construction. Type 0
 * treats the owner as a ColoringBookActivity, resets ColoringAssets.stepCount to 1 and opens the
 * coloring grid. Any other type treats the owner as an ItemViewerActivity and shows a
 * non-cancelable, full-screen delete confirmation for the file at its imagePath. The owner is
 * stored as Any, so a type that does not match the owner fails with a ClassCastException only when
 * a click arrives.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.elvelio.preschool.kidscoloring.R
import com.elvelio.preschool.kidscoloring.view.ui.colorbook.ColoringBookActivity
import com.elvelio.preschool.kidscoloring.view.ui.grid.GridActivityColoringBook
import com.elvelio.preschool.kidscoloring.view.ui.itemviewer.ItemViewerActivity
import com.elvelio.preschool.kidscoloring.view.ui.setting.SettingsActivity

import java.io.File

class ClickDispatcher(owner: BaseActivity, type: Int) : View.OnClickListener {

    val owner: Any
    val type: Int

    init {
        this.owner = owner
        this.type = type
    }

    override fun onClick(view: View) {
        // Only 0 is matched explicitly; every other value, including negative ones, takes the
        // delete-dialog branch.
        when (type) {
            0 -> {
                val activity = owner as ColoringBookActivity
                ColoringAssets.stepCount = 1
                activity.startActivity(Intent(activity, GridActivityColoringBook::class.java))
                return
            }
            else -> {
                val activity = owner as ItemViewerActivity
                activity.prefsHelper?.play()
                // The path is resolved to an absolute File before the dialog exists, and the
                // confirm listener receives that same File.
                val file = File(activity.imagePath).absoluteFile

                val dm = DisplayMetrics()
                (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
                    dm
                )
                val width = dm.widthPixels / 9
                try {
                    val dialog = Dialog(activity, R.style.AlertDialogCustom)
                    // The dialog is created unable to take window focus, so it is shown that way;
                    // the flag is cleared again after show() so its buttons can be focused.
                    dialog.window?.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    )

                    // These flags hide the status and navigation bars for the dialog's window, and
                    // the sticky immersive mode lets them reappear only briefly on a swipe.
                    dialog.window?.decorView?.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                        )

                    dialog.setContentView(R.layout.dialog_save_delete)
                    // Back presses and outside taps do not close the dialog, so it ends only
                    // through the yes or no listeners.
                    dialog.setCancelable(false)
                    val text = (dialog.findViewById<View>(R.id.msg) as TextView)
                    text.typeface =
                        Typeface.createFromAsset(activity.getAssets(), SettingsActivity.fontPath)
                    val picture = dialog.findViewById<View>(R.id.picture) as ImageView
                    picture.setImageResource(R.drawable.img_delete)
                    text.text = activity.getString(R.string.delete)

                    val yes = dialog.findViewById<View>(R.id.yes) as ImageView
                    yes.setOnClickListener(
                        ConfirmDeleteClickListener(activity, dialog, file)
                    )

                    val no = dialog.findViewById<View>(R.id.no) as ImageView
                    no.setOnClickListener(
                        CancelDialogClickListener(activity, dialog)
                    )

                    dialog.show()
                    dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return
            }
        }
    }
}
