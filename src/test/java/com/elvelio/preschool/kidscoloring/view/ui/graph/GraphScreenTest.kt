/*
 * Robolectric tests for the graph grid and drawing screen. pick clicks the palette child at the
 * index the colour resource has in ColoringAssets.paletteColors, so the palette views must follow
 * that list, and it returns the resolved colour for comparing with pixels. The first test follows
 * grid, slot, colour, stroke and save through to the reopened grid. The second checks that the
 * background tool stops taking colours once draw mode is chosen.
 */
package com.elvelio.preschool.kidscoloring.view.ui.graph

import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elvelio.preschool.kidscoloring.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.GraphAdapter
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GraphScreenTest {
    private fun pick(draw: GraphDrawActivity, colorRes: Int): Int {
        val palette = draw.findViewById<LinearLayout>(R.id.graph_palette)
        // indexOf gives -1 for an unlisted colour and getChildAt(-1) is null, so pick only works
        // with a colour that is in paletteColors.
        palette.getChildAt(unnamed.ColoringAssets.paletteColors.indexOf(colorRes)).performClick()
        return ContextCompat.getColor(draw, colorRes)
    }

    @Test
    fun colourPickedIntoASlotPaintsTheStrokeThatSaveWritesForTheGrid() {
        val grid = Robolectric.buildActivity(GraphGridActivity::class.java).setup().get()
        // Cell 2 opens the half_3 page, and the tap also finishes the grid.
        grid.gridView!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(grid.isFinishing)
        val draw = Robolectric.buildActivity(GraphDrawActivity::class.java, shadowOf(grid).nextStartedActivity).setup().get()
        assertEquals(R.drawable.half_3, shadowOf(draw.pageView.drawable).createdFromResId)

        // Slot 2 is chosen first, so the picked red lands in that slot and becomes the stroke
        // colour.
        draw.slotLayout.getChildAt(2).performClick()
        val red = pick(draw, R.color.red1)
        assertEquals(red, draw.slotColors()[2])
        val y = draw.drawingPicture.height / 2f
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 70f, MotionEvent.ACTION_UP to 120f)) {
            draw.drawingPicture.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
        draw.findViewById<View>(R.id.graph_save).performClick()

        val saved = draw.getDir("graph", 0).listFiles()!!.single()
        assertTrue(File(draw.getDir("gallery", 0), saved.name).exists())
        // Pixel x 70 lies on the 20-to-120 stroke across the middle, so the saved file must hold
        // the exact picked red there.
        assertEquals(red, BitmapFactory.decodeFile(saved.path).getPixel(70, y.toInt()))
        val reopened = Robolectric.buildActivity(GraphGridActivity::class.java).setup().get()
        assertEquals(saved.absolutePath, (reopened.gridView!!.adapter as GraphAdapter).imagePaths.last())
    }

    @Test
    fun backgroundToolTakesPickedColoursOnlyUntilDrawStarts() {
        val draw = Robolectric.buildActivity(GraphDrawActivity::class.java).setup().get()
        draw.findViewById<RecyclerView>(R.id.graph_tools).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val yellow = pick(draw, R.color.yellow1)
        assertEquals(yellow, (draw.drawingFrame.background as ColorDrawable).color)

        draw.findViewById<View>(R.id.graph_draw).performClick()
        // Idles so that whatever the draw button posts has run before the next pick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        pick(draw, R.color.red1)
        assertEquals(yellow, (draw.drawingFrame.background as ColorDrawable).color)
    }
}
