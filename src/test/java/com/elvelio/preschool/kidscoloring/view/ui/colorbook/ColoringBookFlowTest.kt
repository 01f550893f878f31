/*
 * Robolectric tests that drive the coloring book screens through their real click handlers and
 * follow each started intent by hand, building the next activity from it. Static state links the
 * steps: ColoringAssets.stepCount selects the page set, ColoringAssets.currentBitmap holds the
 * page the colouring screen loaded, and ArtStore.sharedImage is the file the last save wrote.
 * openPage is the common start: animal grid, then cell 3, then the colouring screen. idle runs 200
 * ms of main-looper time after setups and clicks that post work.
 */
package com.elvelio.preschool.kidscoloring.view.ui.colorbook

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import com.elvelio.preschool.kidscoloring.R
import com.elvelio.preschool.kidscoloring.view.ui.animal.AnimalActivity
import com.elvelio.preschool.kidscoloring.view.ui.draw.DrawActivity
import com.elvelio.preschool.kidscoloring.view.ui.graph.GraphGridActivity
import com.elvelio.preschool.kidscoloring.view.ui.grid.ColoringGridAdapter
import com.elvelio.preschool.kidscoloring.view.ui.grid.GridActivityColoringBook
import com.elvelio.preschool.kidscoloring.view.ui.drawglow.DrawGlowActivity
import com.elvelio.preschool.kidscoloring.view.ui.gridcoloringbook.GridActivityColoringBookGlow
import com.elvelio.preschool.kidscoloring.view.ui.share.ShareUrArt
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
import org.robolectric.annotation.GraphicsMode
import unnamed.ArtStore
import unnamed.ColoringAssets
import unnamed.ColoringItemClickListener
import java.io.File
import java.time.Duration

/** The coloring book as a user goes through it: category, page, colour, sticker, save, share, back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ColoringBookFlowTest {
    /**
     * A fixed 200 ms rather than a plain idle, so work posted with a short delay also runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * Taking the next started intent removes it from the shadow's queue, so two calls in a row
     * read two different starts.
     */
    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    private fun grid(): GridActivityColoringBook =
        Robolectric.buildActivity(GridActivityColoringBook::class.java).setup().get().also { idle() }

    private fun cells(grid: Activity) = grid.findViewById<RecyclerView>(R.id.grid_view)

    /** Animal set, page 3 tapped in the grid, the colouring screen open on it. */
    private fun openPage(): DrawActivity {
        ColoringAssets.stepCount = 0
        val grid = grid()
        // A view holder exists here only for cells that setup laid out, and position 3 is among
        // them.
        cells(grid).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val intent = next(grid)
        assertEquals(AnimalActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(AnimalActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun categoryOpensItsGridWithItsPages() {
        val book = Robolectric.buildActivity(ColoringBookActivity::class.java).setup().get()
        val buttons = book.findViewById<GridLayout>(R.id.book_categories)
        // Child 8 starts DrawGlowActivity, whose setup in turn starts the glow grid; children 15
        // and 0 start the graph and animal grids.
        buttons.getChildAt(8).performClick()
        val glow = Robolectric.buildActivity(DrawGlowActivity::class.java, next(book)).setup().get()
        assertEquals(GridActivityColoringBookGlow::class.java.name, next(glow).component!!.className)
        buttons.getChildAt(15).performClick()
        assertEquals(GraphGridActivity::class.java.name, next(book).component!!.className)
        buttons.getChildAt(0).performClick()
        assertEquals(GridActivityColoringBook::class.java.name, next(book).component!!.className)
        assertEquals(0, ColoringAssets.stepCount)
        assertEquals(ColoringAssets.animals_pages.size, cells(grid()).adapter!!.itemCount)
    }

    @Test
    fun tappedPageIsOnTheColouringScreen() {
        val draw = openPage()
        val page = ColoringAssets.currentBitmap!!
        val canvas = draw.drawingPicture.canvasBitmap!!
        // Only the centre pixels are compared, so page and canvas may differ in size as long as
        // their middles agree.
        assertEquals(page.getPixel(page.width / 2, page.height / 2), canvas.getPixel(canvas.width / 2, canvas.height / 2))
    }

    /** Pages after a turned-away cell (H, I, Z, n9, the animal after cell 8) get their own name sound. */
    @Test
    fun pagesAfterATurnedAwayCellSayTheirOwnName() {
        // Each triple is stepCount, cell index and expected sound; for example, step 7 with cell 9
        // must sound n_9.
        for ((step, cell, sound) in listOf(Triple(6, 26, R.raw.z_for_zebra), Triple(7, 9, R.raw.n_9), Triple(0, 9, R.raw.cat))) {
            ColoringAssets.stepCount = step
            val grid = grid()
            // Calling the listener with an index reaches cells that are not laid out, such as 26.
            ColoringItemClickListener(cells(grid).adapter as ColoringGridAdapter, cell).onClick(cells(grid))
            val intent = next(grid)
            // The started class differs by step, so it is loaded by name and narrowed to
            // DrawActivity to read pages and currentImage.
            val draw = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(DrawActivity::class.java), intent).setup().get()
            assertEquals(sound, draw.pages[draw.currentImage].sound)
            if (step == 6) assertEquals(listOf(R.raw.h_for_hat, R.raw.i_for_igloo), draw.pages.subList(8, 10).map { it.sound })
        }
    }

    @Test
    fun aSavedPageThatDoesNotDecodeIsTurnedAway() {
        ColoringAssets.stepCount = 0
        // Text under a .png name in the animal folder gives a saved page that cannot decode,
        // listed at index animals_pages.size, right after the built-in pages.
        File(RuntimeEnvironment.getApplication().getDir("animal", 0), "broken.png").writeText("not a picture")
        val grid = grid()
        ColoringItemClickListener(cells(grid).adapter as ColoringGridAdapter, ColoringAssets.animals_pages.size).onClick(cells(grid))
        // No start and no finishing show that the tap on the broken page is ignored and the grid
        // stays open.
        assertNull(shadowOf(grid).nextStartedActivity)
        assertFalse(grid.isFinishing)
    }

    @Test
    fun dragPaintsTheStrokeInThePickedColour() {
        val draw = openPage()
        // Palette child 7 is expected to be red1, the colour the pixels are checked against.
        draw.findViewById<android.view.ViewGroup>(R.id.palette_layout).getChildAt(7).performClick()
        idle()
        val view = draw.drawingPicture
        // A horizontal stroke at y 10 from x 20 to 100: pixels at x 40 and 80 lie on it, and y 27,
        // 17 px away, must stay white.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        }
        val red = draw.getColor(R.color.red1)
        assertEquals(red, view.canvasBitmap!!.getPixel(40, 10))
        assertEquals(red, view.canvasBitmap!!.getPixel(80, 10))
        assertEquals(Color.WHITE, view.canvasBitmap!!.getPixel(40, 27))
    }

    @Test
    fun tappedStickerIsOnThePicture() {
        val draw = openPage()
        draw.findViewById<View>(R.id.draw_sticker).performClick()
        // Lets the sticker list bind, so position 0 has a view holder to tap.
        idle()
        draw.findViewById<RecyclerView>(R.id.sticker_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val view = draw.drawingPicture
        assertEquals(1, view.stickers.size)
        assertEquals(View.GONE, draw.stickerLayout.visibility)
        // The sun sticker's middle is at (stickerWidth / 2, 200 + stickerHeight / 2).
        assertEquals(0xFFFDD835.toInt(), view.picture.getPixel(view.stickerWidth / 2, 200 + view.stickerHeight / 2))
    }

    @Test
    fun saveWritesBothFoldersAndOpensShare() {
        val draw = openPage()
        // Save completes within the click: right after it, sharedImage is in the animal folder and
        // a non-empty file of the same name is in gallery.
        draw.findViewById<View>(R.id.draw_save).performClick()
        val saved = ArtStore.sharedImage!!
        assertEquals(draw.getDir("animal", 0), saved.parentFile)
        assertTrue(File(draw.getDir("gallery", 0), saved.name).length() > 0)
        assertEquals(ShareUrArt::class.java.name, next(draw).component!!.className)
    }

    @Test
    fun shareSendsAContentUriThroughAChooser() {
        openPage().findViewById<View>(R.id.draw_save).performClick()
        val share = Robolectric.buildActivity(ShareUrArt::class.java).setup().get()
        share.findViewById<View>(R.id.share_btn).performClick()
        val chooser = next(share)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The send intent rides inside the chooser as EXTRA_INTENT, and its stream is a content
        // URI under the app's provider authority, not a file path.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.elvelio.preschool.kidscoloring.provider", uri.authority)
    }

    @Test
    fun backFromShareListsTheSavedPictureInTheGrid() {
        openPage().findViewById<View>(R.id.draw_save).performClick()
        val share = Robolectric.buildActivity(ShareUrArt::class.java).setup().get()
        share.findViewById<View>(R.id.back).performClick()
        assertEquals(GridActivityColoringBook::class.java.name, next(share).component!!.className)
        // A freshly built grid rereads the folder, so the saved file is the last item, one past
        // the built-in pages.
        val items = (cells(grid()).adapter as ColoringGridAdapter).items
        assertEquals(ColoringAssets.animals_pages.size + 1, items.size)
        assertEquals(ArtStore.sharedImage!!.absolutePath, items.last())
    }
}
