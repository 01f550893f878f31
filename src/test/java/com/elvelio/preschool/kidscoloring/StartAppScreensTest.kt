/*
 * Robolectric test of the launch path. open builds and sets up the activity an intent names and
 * drains the main looper, and shot renders an activity's decor view into a bitmap file.
 * startTheApp chains them by following each screen's next started intent. Both helpers share one
 * main-looper shadow, so timed work such as the splash delay runs only when the test moves that
 * looper's clock. The qualifiers fix screen size and density, and with them the pixel size of each
 * shot.
 */
package com.elvelio.preschool.kidscoloring

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.elvelio.preschool.kidscoloring.app.KidsColoringApp
import com.elvelio.preschool.kidscoloring.view.ui.main.MainActivity
import com.elvelio.preschool.kidscoloring.view.ui.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration

/**
 * Starts the app as a user would: launches the activity the manifest marks MAIN/LAUNCHER, waits out
 * the splash, presses start, and writes a PNG of each screen shown to target/screens/
 * (splash.png, start.png, home.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartAppScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun startTheApp() {
        // Every MediaPlayer gets a 200 ms length and no prepare delay, so the background music can
        // prepare and report isPlaying.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val picture = splash.findViewById<ImageView>(R.id.imageView)
        // A wall-clock deadline rather than looper time, since the picture arrives from other
        // threads; if it never comes, the assert below fails after ten seconds.
        val deadline = System.currentTimeMillis() + 10_000
        while (picture.drawable == null && System.currentTimeMillis() < deadline) {
            looper.idle() // Glide decodes on its own threads and hands the picture to the main looper
            Thread.sleep(20)
        }
        assertNotNull("the splash picture shows", picture.drawable)
        assertTrue("the background music plays", KidsColoringApp.getMediaManager().player!!.isPlaying)
        shot(splash, "splash")

        // Moving the clock by exactly splash_time is what lets the splash finish and start its
        // successor.
        looper.idleFor(Duration.ofMillis(app.resources.getInteger(R.integer.splash_time).toLong()))
        assertTrue("the splash leaves the back stack", splash.isFinishing)
        val start = open(shadowOf(splash).nextStartedActivity)
        assertEquals(StartActivity::class.java, start.javaClass)
        shot(start, "start")

        start.findViewById<View>(R.id.start).performClick()
        val home = open(shadowOf(start).nextStartedActivity)
        assertEquals(MainActivity::class.java, home.javaClass)
        shot(home, "home")
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        // Loads the class named by the intent's component, so open can build whichever activity
        // the previous screen started.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        looper.idle()
        return activity
    }

    private fun shot(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
