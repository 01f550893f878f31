/*
 * Tests the home screen under Robolectric. Tiles and the settings header must start their screens,
 * and each launch is counted in the app preferences. The terms dialog leads to a storage
 * permission request, back asks for confirmation through a CustomDialog activity, and local push
 * broadcasts become notifications. Preferences persist across activities within one test, so
 * launches add up. LocalBroadcastManager is a process-wide singleton that is reset by reflection
 * before the broadcast test.
 */
package com.elvelio.preschool.kidscoloring.view.ui.main

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elvelio.preschool.kidscoloring.R
import com.elvelio.preschool.kidscoloring.view.ui.baloon.BalloonRocketActivity
import com.elvelio.preschool.kidscoloring.view.ui.colorbook.ColoringBookActivity
import com.elvelio.preschool.kidscoloring.view.ui.dialog.CustomDialog
import com.elvelio.preschool.kidscoloring.view.ui.gallery.GalleryActivity
import com.elvelio.preschool.kidscoloring.view.ui.paint.CustomPaintActivity
import com.elvelio.preschool.kidscoloring.view.ui.pixelart.GridPixelArtActivity
import com.elvelio.preschool.kidscoloring.view.ui.setting.SettingsActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ColoringAssets

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val storage = "android.permission.WRITE_EXTERNAL_STORAGE"
    /**
     * setup takes the screen through create, start and resume, so each call counts as one launch.
     */
    private fun open() = Robolectric.buildActivity(MainActivity::class.java).setup()
    /**
     * Advances the paused main looper's clock by ms, running every task that falls due in that
     * time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Returns the class name of the activity the tap started, or null if it started none. Each
     * call consumes the recorded intent it reads.
     */
    private fun tap(screen: MainActivity, id: Int): String? {
        screen.findViewById<View>(id).performClick()
        return shadowOf(screen).nextStartedActivity?.component?.className
    }

    @Test
    fun tilesAndSettingsOpenTheirScreensAndLaunchesAreCounted() {
        // The screen is opened twice so that the launch counter read below should be 2.
        open()
        val screen = open().get()
        assertEquals(2, screen.appPreferences.getCount())
        assertEquals(ColoringBookActivity::class.java.name, tap(screen, R.id.coloring_book))
        assertEquals(BalloonRocketActivity::class.java.name, tap(screen, R.id.kids_game))
        val first = ColoringAssets.stepCount
        tap(screen, R.id.kids_game)
        // The != holds only if stepCount equals 100 after exactly one of the two game taps, so the
        // second tap must move it either to 100 or away from it.
        assertTrue((first == 100) != (ColoringAssets.stepCount == 100))
        assertEquals(CustomPaintActivity::class.java.name, tap(screen, R.id.custom_paint))
        assertEquals(GalleryActivity::class.java.name, tap(screen, R.id.my_work))
        assertEquals(GridPixelArtActivity::class.java.name, tap(screen, R.id.pixel_art))
        assertEquals(SettingsActivity::class.java.name, tap(screen, R.id.headersetting))
    }

    @Test
    fun termsDialogNextAcceptsAndAsksForStorage() {
        val screen = open().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.dialogbtn_next).performClick()
        assertFalse(dialog.isShowing)
        val prefs = screen.appPreferences
        // After Next, the stored show-terms flag is false. The default of true passed here makes a
        // missing key fail the check.
        assertFalse(prefs.sharedPreferences.getBoolean(prefs.showTermsKey, true))
        assertTrue(prefs.isTermsAccepted())
        assertEquals(storage, shadowOf(screen).lastRequestedPermission.requestedPermissions[0])
        // Request code 1001 is answered with -1, PERMISSION_DENIED, which must leave the denial
        // recorded as permanent.
        screen.onRequestPermissionsResult(1001, arrayOf(storage), intArrayOf(-1))
        assertTrue(prefs.isPermanentlyDenied())
        open()
        // Reopening shows no new dialog, because the latest dialog is still the one already
        // accepted.
        assertEquals(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun permissionSectionRetryAsksAgainAndCloseCloses() {
        val screen = open().get()
        screen.showTermsDialog(true)
        val retry = ShadowDialog.getLatestDialog()
        // With true, the dialog shows only its permission part, so the terms layout is hidden.
        assertEquals(View.GONE, retry.findViewById<View>(R.id.lay_tnc).visibility)
        retry.findViewById<View>(R.id.dialogbtn_retry).performClick()
        assertFalse(retry.isShowing)
        assertEquals(storage, shadowOf(screen).lastRequestedPermission.requestedPermissions[0])
        screen.showTermsDialog(true)
        val close = ShadowDialog.getLatestDialog()
        close.findViewById<View>(R.id.dialogbtn_close).performClick()
        assertFalse(close.isShowing)
    }

    @Test
    fun backAsksToLeaveNoStaysYesLeaves() {
        val screen = open().get()
        screen.onBackPressed()
        // Runs up to a second of queued work, so anything the back press posted with a delay has
        // happened before the started intent is read.
        idle(1000)
        val ask = shadowOf(screen).nextStartedActivity
        assertEquals(CustomDialog::class.java.name, ask.component?.className)
        // The same recorded intent builds two separate dialog screens, one for the No path and one
        // for the Yes path.
        val no = Robolectric.buildActivity(CustomDialog::class.java, ask).setup().get()
        no.findViewById<View>(R.id.btn_no).performClick()
        idle(100)
        assertTrue(no.isFinishing)
        assertFalse(screen.isFinishing)
        val yes = Robolectric.buildActivity(CustomDialog::class.java, ask).setup().get()
        yes.findViewById<View>(R.id.btn_yes).performClick()
        idle(100)
        assertTrue(yes.isFinishing)
        // Yes finishes both the dialog and the home screen, while No above finished only the
        // dialog.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun pushMessageIsNotifiedOnceAndClearedOnReturn() {
        // The manager is a process-wide singleton: drop the screens other tests left registered
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        val home = open()
        // One return to the screen before the broadcast, so the single notification checked below
        // shows that a resumed screen still reacts only once.
        home.pause().stop().restart().resume()
        LocalBroadcastManager.getInstance(home.get())
            .sendBroadcast(Intent("pushNotification").putExtra("message", "New pages!"))
        // LocalBroadcastManager delivers through the main looper, so the broadcast reaches
        // receivers only when the looper runs.
        idle(0)
        val manager = shadowOf(home.get().getSystemService(NotificationManager::class.java))
        assertEquals(1, manager.allNotifications.size)
        assertEquals("New pages!", manager.allNotifications[0].extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Returning to the screen again must clear the notification it posted.
        home.pause().stop().restart().resume()
        assertEquals(0, manager.allNotifications.size)
    }
}
