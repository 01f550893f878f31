/*
 * Tests two things the splash screen does at start under Robolectric. It must leave the app's
 * music off when the setting says so. It must also show a no-connection toast when a
 * connectivity-change broadcast reports a drop, and show nothing more once the splash is
 * destroyed.
 */
package com.elvelio.preschool.kidscoloring.view.ui.splash

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import com.elvelio.preschool.kidscoloring.R
import com.elvelio.preschool.kidscoloring.app.KidsColoringApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import unnamed.AppPreferences

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun musicStaysOffWhenTheSettingIsOff() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        val prefs = AppPreferences(app)
        // commit writes synchronously, so the setting is stored before the splash reads it.
        prefs.editor.putBoolean(prefs.musicKey, false).commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The player may not exist at all, which counts as not playing.
        assertFalse(KidsColoringApp.getMediaManager().player?.isPlaying ?: false)
    }

    @Test
    fun droppedConnectionShowsToastUntilTheSplashEnds() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // With no active network, a check of the current connection finds none.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        @Suppress("DEPRECATION")
        val drop = Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true)
        app.sendBroadcast(drop)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast())

        splash.pause().stop().destroy()
        // Clears the recorded toasts, so a null afterwards means the second broadcast showed no
        // toast.
        ShadowToast.reset()
        app.sendBroadcast(drop)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("the receiver is unregistered", ShadowToast.getTextOfLatestToast())
    }
}
