/*
 * Robolectric tests for the gallery grid and the item viewer reached from it. The lazy pictures
 * property writes two PNGs, 30 and 40 px wide, into the gallery folder only when a test first
 * reads it, so a test that never touches it sees an empty gallery. openFirst chains gallery, first
 * thumbnail tap and viewer. answerDelete presses delete and then a button in the latest dialog.
 */
package com.elvelio.preschool.kidscoloring.view.ui.gallery

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elvelio.preschool.kidscoloring.R
import com.elvelio.preschool.kidscoloring.view.ui.itemviewer.ItemViewerActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** My work: the gallery of saved pictures and the viewer that deletes one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryActivityTest {
    /**
     * The two widths differ, so a shown bitmap's width names its file: a width of 30 means
     * art30.png.
     */
    private val pictures: List<File> by lazy {
        val dir = RuntimeEnvironment.getApplication().getDir("gallery", Context.MODE_PRIVATE)
        listOf(30, 40).map { width ->
            File(dir, "art$width.png").also { file ->
                file.outputStream().use { Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
    }

    private fun gallery(intent: Intent? = null): GalleryActivity =
        Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()

    private fun grid(activity: GalleryActivity): RecyclerView = activity.requireViewById(R.id.PhoneImageGrid)

    /** Taps the first thumbnail and opens the viewer the tap asked for. */
    private fun openFirst(): ItemViewerActivity {
        // Read only so that the lazy block writes the files before the gallery is built.
        pictures
        grid(gallery()).getChildAt(0).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ItemViewerActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(ItemViewerActivity::class.java, started).setup().get()
    }

    private fun answerDelete(viewer: ItemViewerActivity, answer: Int) {
        viewer.requireViewById<View>(R.id.viewer_delete).performClick()
        // answer is a view id inside the latest dialog, R.id.yes or R.id.no.
        ShadowDialog.getLatestDialog().requireViewById<View>(answer).performClick()
    }

    @Test
    fun emptyGalleryShowsItsMessage() {
        val activity = gallery()
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.empty_msg).visibility)
        assertEquals(0, grid(activity).childCount)
    }

    @Test
    fun twoPicturesShowTwoThumbnails() {
        pictures
        val activity = gallery()
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.empty_msg).visibility)
        assertEquals(2, grid(activity).childCount)
    }

    @Test
    fun tappingAThumbnailShowsThatPicture() {
        val viewer = openFirst()
        val shown = (viewer.requireViewById<ImageView>(R.id.viewer_picture).drawable as BitmapDrawable).bitmap
        // Finds the written file the viewer points at, then checks its name against the shown
        // width.
        val file = pictures.first { it.absolutePath == viewer.imagePath }
        assertEquals(file.name, "art${shown.width}.png")
    }

    @Test
    fun deleteThenYesRemovesThePicture() {
        val viewer = openFirst()
        answerDelete(viewer, R.id.yes)
        assertFalse(File(viewer.imagePath).exists())
        assertTrue(viewer.isFinishing)
        // After yes, a gallery built from the viewer's next start shows one thumbnail of the two.
        val next = shadowOf(viewer).nextStartedActivity
        assertEquals(1, grid(gallery(next)).childCount)
    }

    @Test
    fun deleteThenNoKeepsThePicture() {
        val viewer = openFirst()
        answerDelete(viewer, R.id.no)
        assertTrue(File(viewer.imagePath).exists())
        // No closes the dialog but keeps both the file and the viewer.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(viewer.isFinishing)
    }
}
