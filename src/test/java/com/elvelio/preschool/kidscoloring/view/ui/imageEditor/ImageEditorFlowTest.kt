/*
 * Tests the image editor flow end to end under Robolectric, with native graphics so that bitmaps
 * hold real pixels. The custom paint screen opens the editor, and the editor offers a camera or
 * gallery choice that starts the picker. The picker sends the photo through UCropActivity and
 * returns it to the editor. Robolectric only records started activities, so editorWithPhoto builds
 * each screen from its recorded intent and hands each result back with receiveResult. The other
 * tests then draw with drag, save with saved and check pixels with assertColor. Static state
 * shared between tests, such as FileProvider's root cache and ImagePickerActivity.cameraImageName,
 * is reset or set by hand.
 */
package com.elvelio.preschool.kidscoloring.view.ui.imageEditor

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.elvelio.preschool.kidscoloring.R
import com.elvelio.preschool.kidscoloring.view.ui.main.MainActivity
import com.elvelio.preschool.kidscoloring.view.ui.paint.CustomPaintActivity
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageEditorFlowTest {

    /** FileProvider keeps its roots in a static map, which would point at an earlier test's folders. */
    @Before
    @After
    fun forgetFileProviderRoots() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    /**
     * Runs the main looper's tasks that are due now, so that work the screens posted, such as
     * showing a dialog or loading a photo, has finished before the next step reads it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The !! fails the test at once if the screen has no view with that id, instead of failing
     * later at a confusing place.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

    /**
     * Custom paint (start) → editor → picker option → camera or gallery answered with a red 400x300 image → crop stand-in → editor.
     * With processDied, the camera's answer reaches a picker rebuilt from its saved state alone.
     */
    private fun editorWithPhoto(option: Int = R.id.pickGallery, processDied: Boolean = false,
        paint: Activity = Robolectric.buildActivity(CustomPaintActivity::class.java).setup().get()): ImageEditorActivity {
        // Pressing start only records the editor's intent. The editor is then built from that
        // intent, so it sees the extras the paint screen put there.
        paint.click(R.id.startPaint)
        val editor = Robolectric.buildActivity(ImageEditorActivity::class.java, shadowOf(paint).nextStartedActivity).setup().get()
        // Lets the editor show its source dialog, which the next line finds as the latest dialog.
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(option)!!.performClick()
        // The picker request is kept because its intent is used twice: to build the picker, and
        // later to match the picker's result back to the editor's request.
        val pick = shadowOf(editor).nextStartedActivityForResult
        // Granted before the picker is created, since the test expects the picker's next started
        // activity to be the camera or gallery request itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The controller is kept, not just the activity, so that the process-death branch can
        // pause, stop and save this picker's state.
        val started = Robolectric.buildActivity(ImagePickerActivity::class.java, pick.intent).setup()
        var picker = started.get()
        idle()
        val source = shadowOf(picker).nextStartedActivityForResult
        // A solid 400x300 red image: any centred crop of it is still red in the middle, which is
        // all the later checks look at.
        val red = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        if (option == R.id.pickGallery) {
            // The gallery answer is a content uri from the app's FileProvider, so the picker has
            // to read it through the content resolver as it would a real gallery reply.
            val file = File(picker.cacheDir, "images/photo.png").apply { parentFile!!.mkdirs() }
            file.outputStream().use { red.compress(Bitmap.CompressFormat.PNG, 100, it) }
            shadowOf(picker).receiveResult(source.intent, Activity.RESULT_OK,
                Intent().setData(FileProvider.getUriForFile(picker, picker.packageName + ".provider", file)))
        } else {
            // The camera answer carries no data, so the picker can only find the photo through the
            // file name it chose under externalCacheDir/camera.
            File(picker.externalCacheDir, "camera/" + ImagePickerActivity.cameraImageName).outputStream().use { red.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            if (processDied) {
                // Pausing and stopping before saving matches the order the system follows before
                // it may kill the process.
                val state = Bundle().also { started.pause().stop().saveInstanceState(it) }
                // Clearing the static name imitates the process losing it, so the rebuilt picker
                // must recover the name from the saved bundle alone.
                ImagePickerActivity.cameraImageName = null
                picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pick.intent).setup(state).get()
            }
            shadowOf(picker).receiveResult(source.intent, Activity.RESULT_OK, null)
        }
        val crop = shadowOf(picker).nextStartedActivityForResult
        // 69 is the request code uCrop's UCrop.REQUEST_CROP uses, so the picker must start the
        // crop with it.
        assertEquals(69, crop.requestCode)
        // The crop activity writes the cropped JPEG, sets its result and finishes during setup, so
        // its result can be read immediately.
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        // The order matters: the picker only sets its own result after it handles the crop's, and
        // the editor is answered with that result next.
        shadowOf(picker).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        shadowOf(editor).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        return editor
    }

    /** Touches down at the first point, moves through the others and lifts at the last; the screen draws each frame. */
    private fun drag(view: View, vararg points: Float) {
        val time = SystemClock.uptimeMillis()
        // An off-screen canvas the size of the view. Drawing after every event runs the view's
        // drawing code between touches, as a real screen would.
        val screen = Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))
        for (i in points.indices step 2) {
            // The first pair of floats is the down event, the last pair is the up event and the
            // pairs in between are moves. For example, with eight floats, i=0 is down, i=2 and i=4
            // are moves and i=6 is up.
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == points.size - 2) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            // All events share one downTime, and the event time grows with i, so the moves arrive
            // in order.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i, action, points[i], points[i + 1], 0))
            view.draw(screen)
        }
        idle()
    }

    /** Presses save and returns the new PNG of the gallery folder, decoded. */
    private fun saved(editor: ImageEditorActivity): Bitmap {
        val dir = editor.getDir("gallery", Activity.MODE_PRIVATE)
        // The folder is emptied first, so the single file found after saving must be the one this
        // save wrote.
        dir.listFiles()!!.forEach { it.delete() }
        editor.click(R.id.save)
        val files = dir.listFiles()!!
        assertEquals(1, files.size)
        assertTrue(files[0].name.endsWith(".png"))
        return BitmapFactory.decodeFile(files[0].path)
    }

    /**
     * Compares the red, green and blue bytes (shifts 16, 8 and 0) and ignores alpha, allowing a
     * difference of up to 11 each for JPEG loss and smoothing. For example, 0xFFFF0000 against
     * 0xFFF50503 differs by 10, 5 and 3, so it passes.
     */
    private fun assertColor(expected: Int, actual: Int) =
        assertTrue("%08x vs %08x".format(expected, actual), listOf(16, 8, 0).all { abs((expected shr it and 255) - (actual shr it and 255)) < 12 })

    @Test
    fun homeTileOpensCustomPaintWhoseGalleryPickIsCroppedToTheCanvasAndShownInTheEditor() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.click(R.id.custom_paint)
        val paint = Robolectric.buildActivity(CustomPaintActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val editor = editorWithPhoto(paint = paint)
        val photo = (editor.photo.drawable as BitmapDrawable).bitmap
        val view = editor.drawingPicture
        // The crop must have given the photo the drawing view's aspect ratio, within 0.02.
        assertEquals(view.width.toFloat() / view.height, photo.width.toFloat() / photo.height, 0.02f)
        assertColor(Color.RED, photo.getPixel(photo.width / 2, photo.height / 2))
    }

    @Test
    fun cameraPhotoGoesThroughTheCropIntoTheEditor() {
        // Covers the camera path both with a live picker and with one rebuilt after process death.
        for (processDied in listOf(false, true)) {
            val editor = editorWithPhoto(R.id.pickCamera, processDied)
            val photo = (editor.photo.drawable as BitmapDrawable).bitmap
            assertColor(Color.RED, photo.getPixel(photo.width / 2, photo.height / 2))
        }
    }

    @Test
    fun dragsPaintInTheChosenColoursOnThePhotoAndSaveWritesAPng() {
        val editor = editorWithPhoto()
        // The first stroke, along y=100, uses the colour the editor starts with, which is checked
        // as black below.
        drag(editor.drawingPicture, 20f, 100f, 80f, 100f, 160f, 100f, 200f, 100f)
        // Tool 1 selects the colour checked at y=200 in the second stroke.
        editor.tools.getChildAt(1).performClick()
        drag(editor.drawingPicture, 20f, 200f, 80f, 200f, 160f, 200f, 200f, 200f)
        val picture = saved(editor)
        assertEquals(editor.drawingPicture.width, picture.width)
        assertColor(Color.BLACK, picture.getPixel(120, 100))
        assertColor(Color.parseColor("#1E88E5"), picture.getPixel(120, 200))
        // y=150 lies between the two strokes, so the photo's red must show there untouched.
        assertColor(Color.RED, picture.getPixel(120, 150))
    }

    @Test
    fun stickerIsAddedAndDroppingItOnTheDeleteCornerRemovesIt() {
        val editor = editorWithPhoto()
        val view = editor.drawingPicture
        editor.click(R.id.stickerButton)
        idle()
        // Tapping the first sticker must add exactly one sticker and close the sticker panel.
        editor.findViewById<RecyclerView>(R.id.stickerList)!!.getChildAt(0).performClick()
        assertEquals(1, view.stickers.size)
        assertEquals(View.GONE, editor.stickerLayout.visibility)
        val w = view.width.toFloat()
        val h = view.height.toFloat()
        // The drag starts at (10, 210), passes the centre and lifts near the bottom-right corner.
        // The last two points are the same, so the finger lifts where the last move left it.
        drag(view, 10f, 210f, w / 2, h / 2, w - 5, h - h / 50 - 5, w - 5, h - h / 50 - 5)
        assertEquals(0, view.stickers.size)
    }

    @Test
    fun patternBrushAndTextureApply() {
        val editor = editorWithPhoto()
        val tools = editor.tools
        tools.getChildAt(15).performClick()
        drag(editor.drawingPicture, 12f, 84f, 60f, 84f, 140f, 84f, 180f, 84f)
        var picture = saved(editor)
        // The pattern brush leaves gaps: x=108 gets the pattern colour while x=97 on the same
        // stroke keeps the photo's red.
        assertColor(Color.parseColor("#D81B60"), picture.getPixel(108, 84))
        assertColor(Color.RED, picture.getPixel(97, 84))
        tools.getChildAt(17).performClick()
        picture = saved(editor)
        // Applying tool 17's texture colours the top row without covering the earlier pattern
        // stroke or its gaps, as the next two checks show.
        assertColor(Color.parseColor("#C0CA33"), picture.getPixel(picture.width / 2, 1))
        assertColor(Color.parseColor("#D81B60"), picture.getPixel(108, 84))
        assertColor(Color.RED, picture.getPixel(97, 84))
    }

    @Test
    fun cancellingThePickerGoesBackToCustomPaint() {
        // The editor is built with no intent at all, so only the source dialog is on screen.
        val editor = Robolectric.buildActivity(ImageEditorActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().cancel()
        idle()
        assertTrue(editor.isFinishing)
        assertEquals(CustomPaintActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
    }
}
