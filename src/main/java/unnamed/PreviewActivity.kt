/*
 * A full-screen ImageView built in code on a black background, with no layout file. The image is
 * taken again from the static DrawGlowActivity.drawable on each onResume, and any tap ends the
 * activity.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.elvelio.preschool.kidscoloring.view.ui.drawglow.DrawGlowActivity

/**
 * Shows the glow page last long-pressed in the glow grid (DrawGlowActivity.drawable). The grid
 * brings an open preview back to the front, so the picture is set on every resume. A tap closes it.
 */
class PreviewActivity : AppCompatActivity() {
    /**
     * Nullable only because it is built in onCreate, which sets it before any resume.
     */
    var picture: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        picture = ImageView(this)
        picture?.setBackgroundColor(Color.BLACK)
        picture?.setOnClickListener { finish() }
        setContentView(picture)
    }

    override fun onResume() {
        // If drawable is null or has no constant state, the ?. chain yields null and the view
        // shows only black.
        super.onResume()
        // A copy of its own: one Drawable has one set of bounds, which the grid cell keeps.
        picture?.setImageDrawable(DrawGlowActivity.drawable?.constantState?.newDrawable(resources)?.mutate())
    }
}
