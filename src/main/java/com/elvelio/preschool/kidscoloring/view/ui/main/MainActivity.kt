/*
 * Runs the app's home screen. onCreate sets up shared sound state, raises a launch counter in
 * appPreferences, binds the activity_main views by hand and wires each menu tile to a click
 * listener, then shows a terms dialog while the show-terms preference is true. onResume registers
 * registrationReceiver with LocalBroadcastManager for two actions and clears posted notifications,
 * and onPause unregisters it, so registration spans each resumed period. Storage permission flows
 * through requestStoragePermission and onRequestPermissionsResult, which either reopens the dialog
 * in its permission mode or records the denial in the preferences.
 */
package com.elvelio.preschool.kidscoloring.view.ui.main

import android.app.Dialog
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.elvelio.preschool.kidscoloring.R
import com.elvelio.preschool.kidscoloring.app.KidsColoringApp
import com.elvelio.preschool.kidscoloring.view.ui.pixelart.GridPixelArtActivity
import com.elvelio.preschool.kidscoloring.view.ui.setting.SettingsActivity

import java.util.HashMap

import unnamed.ActivityMainBinding
import unnamed.ActivitySetup
import unnamed.AdEventListener
import unnamed.BackPressTask
import unnamed.BaseActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.ClickAnimationTask
import unnamed.ColoringAssets
import unnamed.ColoringBookClickListener
import unnamed.CustomPaintClickListener
import unnamed.HeaderBinding
import unnamed.KidsGameClickListener
import unnamed.MyWorkClickListener
import androidx.core.app.ActivityCompat
import unnamed.PrefsHelper
import unnamed.PushNotificationReceiver
import unnamed.SoundManager
import unnamed.TermsCloseClickListener
import unnamed.TermsNextClickListener
import unnamed.TermsRetryClickListener
import androidx.viewbinding.ViewBindings

class MainActivity : BaseActivity(), View.OnClickListener,
    AdEventListener {
    /**
     * Assigned in onCreate only after every required view has been found; getAdContainer returns
     * null until then.
     */
    var binding: ActivityMainBinding? = null

    var notifier: PrefsHelper? = null
    /**
     * Created in onCreate and dereferenced with !! in onResume and onPause, which the lifecycle
     * order runs only after onCreate.
     */
    var registrationReceiver: BroadcastReceiver? = null
    /**
     * Allows up to four simultaneous streams and is released in onDestroy.
     */
    private var soundPool: SoundPool? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creates the shared SoundManager only if none exists, then points its context at this
        // activity; each new onCreate overwrites that context.
        synchronized(SoundManager::class.java) {
            synchronized(SoundManager::class.java) {
                if (SoundManager.instance == null) {
                    SoundManager.instance = SoundManager()
                }
            }
        }
        SoundManager.context = this
        soundPool = SoundPool.Builder().setMaxStreams(4).build()
        HashMap<Any, Any>()
        val audioManager = SoundManager.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        ActivitySetup().apply(this)
        currentActivity = this
        initBase()
        notifier = PrefsHelper(this)
        registrationReceiver = PushNotificationReceiver()
        val prefs = appPreferences
        // Launch count: reads the stored count (0 when absent), adds one and writes it back with
        // apply. A first launch stores 1, and a stored 4 becomes 5. Without preferences nothing is
        // written.
        val appOpen: Int? = if (prefs == null) null else prefs.sharedPreferences.getInt(prefs.launchCountKey, 0)
        appPreferences?.let {
            val i = (appOpen ?: 0) + 1
            it.editor.putInt(it.launchCountKey, i)
            it.editor.apply()
        }
        // Sound effects default to on when there are no preferences.
        ColoringAssets.sfxEnabled = appPreferences?.isSoundOn() ?: true
        appPreferences?.isTermsAccepted()
        val array = ColoringAssets.colorTouchSequence

        // Bind the views of activity_main; a missing view ends in the exception below
        val rootView: View = layoutInflater.inflate(R.layout.activity_main, null, false)
        // missingId is advanced before each lookup, so the exception below names the first absent
        // view. The lookup order is adView, coloring_book, custom_paint, header, kids_game,
        // my_work, pixel_art.
        var missingId = R.id.adView
        val adView = ViewBindings.findChildViewById(rootView, R.id.adView) as FrameLayout?
        if (adView != null) {
            missingId = R.id.coloring_book
            val coloringBook = ViewBindings.findChildViewById(rootView, R.id.coloring_book) as AppCompatImageView?
            if (coloringBook != null) {
                missingId = R.id.custom_paint
                val customPaint = ViewBindings.findChildViewById(rootView, R.id.custom_paint) as AppCompatImageView?
                if (customPaint != null) {
                    missingId = R.id.header
                    val header = ViewBindings.findChildViewById<View>(rootView, R.id.header)
                    if (header != null) {
                        val headerBinding = HeaderBinding.bind(header)
                        missingId = R.id.kids_game
                        val kidsGame = ViewBindings.findChildViewById(rootView, R.id.kids_game) as AppCompatImageView?
                        if (kidsGame != null) {
                            missingId = R.id.my_work
                            val myWork = ViewBindings.findChildViewById(rootView, R.id.my_work) as AppCompatImageView?
                            if (myWork != null) {
                                missingId = R.id.pixel_art
                                val pixelArt = ViewBindings.findChildViewById(rootView, R.id.pixel_art) as AppCompatImageView?
                                if (pixelArt != null) {
                                    // The layout's root must be a ConstraintLayout; any other root
                                    // makes this cast throw ClassCastException.
                                    val view = rootView as ConstraintLayout
                                    binding = ActivityMainBinding(
                                        view, adView, coloringBook, customPaint,
                                        headerBinding, kidsGame, myWork, pixelArt
                                    )
                                    setContentView(view)
                                    // Terms acceptance and sound are written to ColoringAssets
                                    // again once the content view is set, and both fall back to
                                    // true when there are no preferences.
                                    ColoringAssets.termsAccepted = appPreferences?.isTermsAccepted() ?: true
                                    ColoringAssets.sfxEnabled = appPreferences?.isSoundOn() ?: true
                                    // The four main tiles use dedicated listener classes that are
                                    // given this activity; settings, back and pixel art go through
                                    // onClick below.
                                    binding?.coloringBook?.setOnClickListener(ColoringBookClickListener(this))
                                    binding?.kidsGame?.setOnClickListener(KidsGameClickListener(this))
                                    binding?.customPaint?.setOnClickListener(CustomPaintClickListener(this))
                                    binding?.myWork?.setOnClickListener(MyWorkClickListener(this))
                                    binding?.header?.headerSetting?.visibility = View.VISIBLE
                                    binding?.header?.headerSetting?.setOnClickListener(this)
                                    binding?.pixelArt?.setOnClickListener(this)
                                    binding?.header?.back?.visibility = View.VISIBLE
                                    binding?.header?.back?.setOnClickListener(this)

                                    appPreferences?.let { it.sharedPreferences.getString(it.nativeAdId, "") }
                                    (getApplicationContext().getSystemService(
                                        Context.INPUT_METHOD_SERVICE
                                    ) as InputMethodManager).hideSoftInputFromWindow(
                                        getWindow().getDecorView().getWindowToken(),
                                        2
                                    )
                                    // The show-terms flag also defaults to true, so a launch with
                                    // no stored value opens the dialog in terms mode.
                                    if (appPreferences?.let { it.sharedPreferences.getBoolean(it.showTermsKey, true) } == true) {
                                        showTermsDialog(false)
                                    }
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        getWindow().getDecorView().setSystemUiVisibility(7686)
        (appPreferences?.getCount() ?: 0) > 0
        // One receiver is registered for two actions. The single unregisterReceiver call in
        // onPause removes it for both, so each onResume registration is matched.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            registrationReceiver!!,
            IntentFilter("registrationComplete")
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            registrationReceiver!!,
            IntentFilter("pushNotification")
        )
        // Dismisses every notification this app has posted each time the home screen comes back to
        // the foreground.
        val context = getApplicationContext()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    /**
     * The ad callbacks take no action; only the container below is supplied to the ad code.
     */
    override fun onAdOpened() {}

    override fun onAdLoaded() {}
    override fun onAdFailed() {}
    override fun onAdClosed() {}

    /**
     * Ads are placed in the adView frame, which stays null until onCreate has bound the views.
     */
    override fun getAdContainer(): FrameLayout? {
        return binding?.adView
    }

    /**
     * On API 23 and up, the prompt appears only when the permission is not yet granted (0 is
     * PackageManager.PERMISSION_GRANTED). Below 23, the request is sent unconditionally. The
     * answer arrives in onRequestPermissionsResult under PERMISSION_STORAGE.
     */
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                    MainActivity.PERMISSION_STORAGE
                )
            }
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                MainActivity.PERMISSION_STORAGE
            )
        }
    }

    /**
     * Shows the first-run dialog in one of two modes: the terms panel when
     * isFromStorageVerification is false, and the permission panel when it is true. Being
     * non-cancelable, it ignores back presses and outside touches, and its Next, Close and Retry
     * listeners each receive the dialog to act on.
     */
    fun showTermsDialog(isFromStorageVerification: Boolean) {
        val typeface = Typeface.createFromAsset(assets, SettingsActivity.fontPath)
        val displayMetrics = DisplayMetrics()
        (getSystemService(
            Context.WINDOW_SERVICE
        ) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
        val height: Int = displayMetrics.heightPixels
        val width: Int = displayMetrics.widthPixels
        // Integer division sizes the panel to two thirds of the screen height and six sevenths of
        // its width. On a 1920 by 1080 display, h = 1920 - 640 = 1280 and w = 1080 - 154 = 926.
        val h = height - height / 3
        val w = width - width / 7
        val params = FrameLayout.LayoutParams(-2, -2)
        params.height = h
        params.width = w
        params.gravity = 17
        val dialog = Dialog(this, R.style.AlertDialogCustom)
        dialog.requestWindowFeature(1)
        dialog.window?.setFlags(8, 8)
        dialog.window?.decorView?.systemUiVisibility = 5894
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.first_time_dialog)
        val title = dialog.findViewById<View>(R.id.title) as TextView
        val desc = dialog.findViewById<View>(R.id.desc) as TextView
        val msg = dialog.findViewById<View>(R.id.msg) as TextView
        title.setTypeface(typeface)
        desc.setTypeface(typeface)
        msg.setTypeface(typeface)
        val parent = dialog.findViewById<View>(R.id.parent) as LinearLayout
        parent.layoutParams = params
        val lay_tnc = dialog.findViewById<View>(R.id.lay_tnc) as LinearLayout
        val lay_permission = dialog.findViewById<View>(R.id.lay_permissions) as LinearLayout
        val dialogbtnClose = dialog.findViewById<View>(R.id.dialogbtn_close) as Button
        dialogbtnClose.setTypeface(typeface)
        val dialogbtnRetry = dialog.findViewById<View>(R.id.dialogbtn_retry) as Button
        dialogbtnRetry.setTypeface(typeface)
        val dialogbtnNext = dialog.findViewById<View>(R.id.dialogbtn_next) as ConstraintLayout
        val btnNext = dialog.findViewById<View>(R.id.btn_next) as AppCompatTextView
        btnNext.setTypeface(typeface)
        dialogbtnNext.startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.zoomin_zoomout_coloringbook
            )
        )
        // The same layout serves both modes; only one of the two panels is visible at a time.
        if (isFromStorageVerification) {
            lay_tnc.visibility = View.GONE
            lay_permission.visibility = View.VISIBLE
        } else {
            lay_tnc.visibility = View.VISIBLE
            lay_permission.visibility = View.GONE
        }
        dialogbtnNext.setOnClickListener(TermsNextClickListener(this, dialog))
        dialogbtnClose.setOnClickListener(TermsCloseClickListener(this, dialog))
        dialogbtnRetry.setOnClickListener(TermsRetryClickListener(this, dialog))
        dialog.show()
        // The window flag set before show() is cleared right after it, so it applies only while
        // the dialog is being shown.
        dialog.window?.clearFlags(8)
    }

    /**
     * Plays pop_in_low on the given view, loaded through the application context.
     */
    fun animateClick(idAnimateItem: View) {
        idAnimateItem.startAnimation(
            AnimationUtils.loadAnimation(
                getApplicationContext(),
                R.anim.pop_in_low
            )
        )
    }

    /**
     * Does not call super. The back action is a BackPressTask, given this activity and 0, posted
     * to the main looper one second later.
     */
    override fun onBackPressed() {
        Handler(Looper.getMainLooper()).postDelayed(BackPressTask(this, 0), 1000)
    }

    /**
     * The ClickAnimationTask is posted 10 ms ahead while the switch below runs at once, so the new
     * activity is started before that task runs. The header's back button goes through
     * onBackPressed and so also waits one second.
     */
    override fun onClick(v: View) {
        Handler(Looper.getMainLooper()).postDelayed(ClickAnimationTask(this, v), 10)
        when (v.getId()) {
            R.id.back -> onBackPressed()
            R.id.headersetting -> startActivity(Intent(this, SettingsActivity::class.java))
            R.id.pixel_art -> {
                val myIntent = Intent(this, GridPixelArtActivity::class.java)
                this.startActivity(myIntent)
            }
        }
    }

    override fun onDestroy() {
        // notifier.release runs in onPause, onStop and onDestroy, so it must tolerate being
        // called several times in a row.
        notifier?.release()
        soundPool?.release()

        super.onDestroy()
    }

    /**
     * Removes the receiver added in onResume, then pauses the app-wide media manager.
     */
    override fun onPause() {
        super.onPause()
        notifier?.release()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationReceiver!!)
        KidsColoringApp.getMediaManager().pause()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        notifier?.release()
        super.onStop()
    }

    /**
     * Walks permissions and grantResults in step; -1 is PackageManager.PERMISSION_DENIED. For a
     * denied permission on API 23 and up with a rationale to show, the dialog reopens in
     * permission mode. Otherwise, including all denials below API 23, setPermissionDenied(true) is
     * stored. Granted entries change nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == MainActivity.PERMISSION_STORAGE) {
            var index = 0
            val lastIndex = permissions.size - 1
            // lastIndex is -1 for an empty array, as delivered when a request is interrupted, so
            // nothing runs. Example: one permission gives lastIndex 0, so index 0 is checked and
            // the loop breaks.
            if (lastIndex >= 0) {
                while (true) {
                    val permission = permissions[index]
                    if (grantResults[index] == -1) {
                        if (Build.VERSION.SDK_INT < 23) {
                            appPreferences?.setPermissionDenied(true)
                        } else if (shouldShowRequestPermissionRationale(permission)) {
                            showTermsDialog(true)
                        } else {
                            appPreferences?.setPermissionDenied(true)
                        }
                    }
                    if (index == lastIndex) {
                        break
                    }
                    index++
                }
            }
        }
    }

    companion object {
        /**
         * Request code that links requestStoragePermission to onRequestPermissionsResult.
         */
        private const val PERMISSION_STORAGE = 1001
        const val defaultValue = 0
    }
}
