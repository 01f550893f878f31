/*
 * Tests the settings screen under Robolectric. The switches and language arrows write
 * AppPreferences, and the screen reads them back when it opens. Turning music on or off acts at
 * once on the app's static media manager. The sound switch also sets ColoringAssets.sfxEnabled.
 * The language arrows wrap over ten entries, indices 0 to 9, relabel the screen and set the static
 * font path. Share sends a text intent, and close finishes only after a short delay.
 */
package com.elvelio.preschool.kidscoloring.view.ui.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.elvelio.preschool.kidscoloring.R
import com.elvelio.preschool.kidscoloring.app.KidsColoringApp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.AppPreferences
import unnamed.ColoringAssets

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    /**
     * Lazy, so that it is built only once Robolectric has set up the application for the running
     * test.
     */
    private val prefs by lazy { AppPreferences(RuntimeEnvironment.getApplication()) }
    private fun text(screen: SettingsActivity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun opensWithTheStoredSettings() {
        // Music is off, sound is on and language index 2 is stored before the screen opens.
        prefs.editor.putBoolean(prefs.musicKey, false).putBoolean(prefs.soundKey, true).putInt(prefs.languageIndexKey, 2).apply()
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertFalse(screen.findViewById<Switch>(R.id.switch_music).isChecked)
        assertTrue(screen.findViewById<Switch>(R.id.switch_sound).isChecked)
        assertEquals("Português", text(screen, R.id.txt_lang))
        assertEquals("Configurações", text(screen, R.id.textView))
    }

    @Test
    fun switchesStoreTheSettingsAndMusicFollowsAtOnce() {
        // Gives every media source a 200 ms length and no preparation delay, so Robolectric's
        // MediaPlayer can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val music = KidsColoringApp.getMediaManager()
        assertTrue(music.player.isPlaying)
        screen.get().findViewById<View>(R.id.switch_music).performClick()
        assertFalse(prefs.isMusicOn())
        // Turning music off releases the player entirely, and resuming the screen does not
        // recreate it.
        assertNull(music.player)
        screen.pause().resume()
        assertNull(music.player)
        screen.get().findViewById<View>(R.id.switch_music).performClick()
        assertTrue(prefs.isMusicOn() && music.player.isPlaying)
        screen.pause()
        // Pausing the screen pauses the music without releasing the player.
        assertFalse(music.player.isPlaying)
        val sound = screen.get().findViewById<View>(R.id.switch_sound)
        sound.performClick()
        // The sound switch updates both the stored setting and the static effects flag.
        assertFalse(prefs.isSoundOn() || ColoringAssets.sfxEnabled)
        sound.performClick()
        assertTrue(prefs.isSoundOn() && ColoringAssets.sfxEnabled)
    }

    @Test
    fun arrowsWrapOverTheLanguagesShareSendsTheLinkCloseLeaves() {
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.prev).performClick()
        // Prev from index 0 wraps to index 9, which is Malay with code ms.
        assertEquals("Malay", text(screen, R.id.txt_lang))
        assertEquals("Tetapan", text(screen, R.id.textView))
        assertEquals(9, prefs.sharedPreferences.getInt(prefs.languageIndexKey, 0))
        assertEquals("ms", prefs.getLanguage())
        screen.findViewById<View>(R.id.next).performClick()
        assertEquals("English", text(screen, R.id.txt_lang))
        assertEquals("Music", text(screen, R.id.tv_music))
        // Six steps on from English land on index 6, and one step back on index 5. Each index sets
        // its own font path.
        repeat(6) { screen.findViewById<View>(R.id.next).performClick() }
        assertEquals("fonts/Kremlin_Kourier_II_Bold.ttf", SettingsActivity.fontPath)
        screen.findViewById<View>(R.id.prev).performClick()
        assertEquals("fonts/sushidelivery.ttf", SettingsActivity.fontPath)
        screen.findViewById<View>(R.id.Share).performClick()
        val share = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.elvelio.preschool.kidscoloring"))
        screen.findViewById<View>(R.id.close).performClick()
        // Close does not finish at once; it finishes within 100 ms of looper time.
        assertFalse(screen.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(screen.isFinishing)
    }
}
