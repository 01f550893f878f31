/*
 * Loads the glow page chosen by the static image index, wires three buttons and a palette, and
 * leaves the drawing itself to GlowView. The companion fields are shared by all instances: image
 * picks the page when onCreate runs, and drawActivity exposes the running instance to other
 * screens. A palette tap only changes GlowView.glowColor, so strokes already drawn keep their
 * colours. Saving captures the whole frame, page and glow layer together.
 */
package com.elvelio.preschool.kidscoloring.view.ui.drawglow

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elvelio.preschool.kidscoloring.R
import com.elvelio.preschool.kidscoloring.view.ui.gridcoloringbook.GridActivityColoringBookGlow
import unnamed.ActivitySetup
import unnamed.ArtStore
import unnamed.BaseActivity
import unnamed.ColoringAssets

/**
 * The glow screen: glowing strokes over the glow grid's page at position `image` (a pattern page,
 * page 0 being plain black, or a saved "glow" picture). It publishes itself as drawActivity and
 * opens the glow grid over itself; a tap there finishes both and starts a new one on that page.
 * Save writes the picture into getDir("glow") and getDir("gallery") and opens the share screen.
 */
class DrawGlowActivity : BaseActivity(), View.OnClickListener {
    var frame: FrameLayout? = null
    var glowView: GlowView? = null

    companion object {
        var image = 0
        var imagePosition = 0
        var drawable: Drawable? = null
        lateinit var drawActivity: Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivitySetup().apply(this)
        setContentView(R.layout.activity_draw_glow)
        // Set before the grid can start, so the grid can reach this instance; the field is
        // lateinit, so reading it before any glow screen has been created throws.
        drawActivity = this
        // Only the chooser's launch sets pages to true, which makes the grid open on top while
        // this screen loads beneath it.
        if (intent.getBooleanExtra("pages", false)) {
            startActivity(Intent(this, GridActivityColoringBookGlow::class.java))
        }
        frame = findViewById(R.id.glow_frame)
        glowView = findViewById(R.id.glow_view)
        val page = findViewById<ImageView>(R.id.glow_page)
        val pages = ColoringAssets.patterns_pages
        // Indexes 0 to size minus 1 are built-in pages, and higher ones pick a saved file: with 10
        // pages, image 12 is the third file after the reversal.
        if (image < pages.size) {
            page.setImageResource(pages[image])
        } else {
            // Saved pictures follow the pages, in the grid's order (listFiles reversed).
            getDir("glow", MODE_PRIVATE).listFiles()?.reversed()?.getOrNull(image - pages.size)?.let {
                page.setImageBitmap(BitmapFactory.decodeFile(it.path))
            }
        }
        for (id in intArrayOf(R.id.glow_back, R.id.glow_pages, R.id.glow_save)) {
            findViewById<View>(id).setOnClickListener(this)
        }
        val palette = findViewById<LinearLayout>(R.id.glow_palette)
        // color is kept per swatch; a tap affects only strokes begun afterwards, because GlowView
        // fixes each stroke's colour when the stroke starts.
        for (colorRes in ColoringAssets.paletteColors) {
            val color = ContextCompat.getColor(this, colorRes)
            val swatch = ImageView(this)
            swatch.setImageResource(R.drawable.glow_swatch)
            swatch.setColorFilter(color)
            swatch.setOnClickListener { glowView?.glowColor = color }
            palette.addView(swatch, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.glow_back -> finish()
            R.id.glow_pages -> startActivity(Intent(this, GridActivityColoringBookGlow::class.java))
            R.id.glow_save -> save()
        }
    }

    /** Writes the page with its strokes as PNG into the glow and gallery folders, then shares it. */
    fun save() {
        // If the frame was never found, nothing is saved; otherwise the bitmap takes the frame's
        // current pixel size.
        val picture = frame ?: return
        val bitmap = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888)
        picture.draw(Canvas(bitmap))
        ArtStore.saveAndShare(this, bitmap, "glow", "glow_")
    }

    /**
     * This screen has no banner.
     */
    override fun getAdContainer(): FrameLayout? = null
}
