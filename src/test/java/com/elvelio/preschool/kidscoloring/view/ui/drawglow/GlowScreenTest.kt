/*
 * Robolectric tests for the glow drawing screen, its grid of pages and the preview. pageOf reads
 * which drawable resource the glow page ImageView was made from. drawn renders any laid-out view
 * to a bitmap, so two views can be compared pixel for pixel. The tests set the static
 * DrawGlowActivity.image before building the screen and follow started intents on to the grid,
 * share and preview screens.
 */
package com.elvelio.preschool.kidscoloring.view.ui.drawglow

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.elvelio.preschool.kidscoloring.R
import com.elvelio.preschool.kidscoloring.view.ui.gridcoloringbook.GridActivityColoringBookGlow
import com.elvelio.preschool.kidscoloring.view.ui.share.ShareUrArt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.GridImageAdapter
import unnamed.PreviewActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GlowScreenTest {
    private fun pageOf(glow: DrawGlowActivity) =
        shadowOf(glow.findViewById<ImageView>(R.id.glow_page).drawable).createdFromResId

    private fun drawn(view: View) = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    @Test
    fun dragAndSaveWriteAGlowPictureThatTheGridLists() {
        // The page index is static and outlives one activity, so each test resets it to 0, the
        // black page.
        DrawGlowActivity.image = 0
        val glow = Robolectric.buildActivity(DrawGlowActivity::class.java).setup().get()
        assertEquals(R.drawable.black, pageOf(glow))
        // A stroke across the vertical middle from x 20 to 120; x 70 lies on it and is the pixel
        // later read from the saved file.
        val y = glow.frame!!.height / 2f
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 70f, MotionEvent.ACTION_UP to 120f)) {
            glow.glowView!!.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
        glow.findViewById<View>(R.id.glow_save).performClick()

        // single fails unless the save wrote exactly one file to the glow folder.
        val saved = glow.getDir("glow", 0).listFiles()!!.single()
        assertTrue(File(glow.getDir("gallery", 0), saved.name).exists())
        assertNotEquals(Color.BLACK, BitmapFactory.decodeFile(saved.path).getPixel(70, y.toInt()))
        assertEquals(ShareUrArt::class.java.name, shadowOf(glow).nextStartedActivity.component!!.className)
        val grid = Robolectric.buildActivity(GridActivityColoringBookGlow::class.java).setup().get()
        assertEquals(saved.absolutePath, (grid.gridView!!.adapter as GridImageAdapter).imagePaths.last())
    }

    @Test
    fun gridShowsASavedGlowPageThatDoesNotDecodeAsAnEmptyCell() {
        // Text under a .png name cannot decode; as the only saved glow file it becomes the grid's
        // last cell.
        File(RuntimeEnvironment.getApplication().getDir("glow", 0), "broken.png").writeText("not a picture")
        val grid = Robolectric.buildActivity(GridActivityColoringBookGlow::class.java).setup().get()
        val last = grid.gridView!!.adapter!!.itemCount - 1
        // Scrolling and idling lay out and bind the last cell before its view holder is read.
        grid.gridView!!.scrollToPosition(last)
        shadowOf(Looper.getMainLooper()).idle()
        val cell = grid.gridView!!.findViewHolderForAdapterPosition(last)!!.itemView
        // An undecodable file leaves the cell's BitmapDrawable with no bitmap, so the cell is
        // empty.
        assertNull((cell.findViewById<ImageView>(R.id.imageViewInside1).drawable as BitmapDrawable).bitmap)
    }

    @Test
    fun gridLongPressPreviewsAPageAndTapRestartsGlowOnIt() {
        DrawGlowActivity.image = 0
        val glow = Robolectric.buildActivity(DrawGlowActivity::class.java).setup().get()
        // Opening the grid from the glow screen leaves the glow screen open, so the later tap can
        // be checked to finish both.
        glow.findViewById<View>(R.id.glow_pages).performClick()
        val grid = Robolectric.buildActivity(GridActivityColoringBookGlow::class.java, shadowOf(glow).nextStartedActivity)
            .setup().get()
        val cell = grid.gridView!!.findViewHolderForAdapterPosition(1)!!.itemView

        assertTrue(cell.performLongClick())
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, shadowOf(grid).nextStartedActivity).setup().get()
        // The preview shows the whole page after the cell lays out again, and the cell keeps its size after the preview does.
        val inside = cell.findViewById<ImageView>(R.id.imageViewInside1)
        inside.layout(inside.left, inside.top, inside.right, inside.bottom)
        val shown = preview.picture!!
        // Reference view: g1 on black at the preview's size; pixel equality shows the preview
        // draws the same whole page.
        val page = ImageView(preview).apply { setBackgroundColor(Color.BLACK); setImageResource(R.drawable.g1); layout(0, 0, shown.width, shown.height) }
        assertTrue(shown.width > 0 && drawn(page).sameAs(drawn(shown)))
        shown.layout(shown.left, shown.top, shown.right, shown.bottom)
        assertEquals(inside.width, inside.drawable.bounds.width())

        cell.performClick()
        // The grid tap finishes both screens and starts a new glow screen, which, built from that
        // intent, shows g1.
        assertTrue(glow.isFinishing && grid.isFinishing)
        val restart = shadowOf(grid).nextStartedActivity
        assertEquals(DrawGlowActivity::class.java.name, restart.component!!.className)
        assertEquals(R.drawable.g1, pageOf(Robolectric.buildActivity(DrawGlowActivity::class.java, restart).setup().get()))
    }
}
