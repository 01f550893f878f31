/*
 * Shows a grid of coloring pages in a RecyclerView, each cell drawing the same picture into two
 * image views. Entries in imagePaths before ColoringAssets.optionPages.size are drawable resource
 * ids written as text, and later entries are image file paths decoded from disk. A tap stores the
 * position in DrawGlowActivity.image, closes the drawing screen and the grid, then starts a new
 * drawing screen. A long press passes the position and the shown drawable to PreviewActivity
 * through DrawGlowActivity's static fields.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.elvelio.preschool.kidscoloring.R
import com.elvelio.preschool.kidscoloring.view.ui.drawglow.DrawGlowActivity
import com.elvelio.preschool.kidscoloring.view.ui.gridcoloringbook.GridActivityColoringBookGlow

import java.io.File

class GridImageAdapter(
    val context: Context, list: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Order matters: the first optionPages.size entries must be numeric resource ids and the rest
     * file paths, as onBindViewHolder picks its branch by position alone.
     */
    var imagePaths: ArrayList<String>
    var loaded: Boolean
    lateinit var previewBitmap: Bitmap

    var settings: PrefsHelper

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder returns only ImageViewHolder.
        val viewHolder2 = viewHolder as ImageViewHolder
        viewHolder2.lockIcon.visibility = View.INVISIBLE
        // Built-in pages are stored as drawable resource ids, the rest as file paths
        if (position < ColoringAssets.optionPages.size) {
            // toInt throws NumberFormatException if an entry in the built-in range is not a
            // number.
            viewHolder2.imageInside1.setImageResource(imagePaths[position].toInt())
            viewHolder2.imageInside2.setImageResource(imagePaths[position].toInt())
        } else {
            viewHolder2.imageInside1.setImageBitmap(loadBitmap(imagePaths[position]))
            viewHolder2.imageInside2.setImageBitmap(loadBitmap(imagePaths[position]))
        }
        viewHolder2.container.setOnClickListener {
            DrawGlowActivity.image = position
            restartDrawActivity()
        }
        // Returning true consumes the long press, so the tap listener does not also run.
        viewHolder2.container.setOnLongClickListener { v ->
            val drawable = viewHolder2.imageInside1.drawable
            DrawGlowActivity.imagePosition = position;
            DrawGlowActivity.drawable = drawable;
            val intent = Intent(context, PreviewActivity::class.java)
            // An existing PreviewActivity is brought to the front rather than a second one being
            // stacked.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivity(intent)
            true
        }
    }

    init {
        imagePaths = list
        loaded = true
        loaded = true
        settings = PrefsHelper(context)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val displayMetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            displayMetrics
        )
        val view = LayoutInflater.from(context).inflate(R.layout.grid_layout_view_glow, null)
        // -1 is MATCH_PARENT, replaced just below for both width and height.
        val layoutParams = RecyclerView.LayoutParams(-1, -1)
        // change size here
        layoutParams.width = displayMetrics.widthPixels / 2 - 30
        layoutParams.height = displayMetrics.heightPixels / 3 + 100
        layoutParams.setMargins(15, 10, 0, 10)
        view.layoutParams = layoutParams
        return ImageViewHolder(view)
    }

    fun restartDrawActivity() {
        // DrawGlowActivity.drawActivity must already be set. The context must be a
        // GridActivityColoringBookGlow, or the cast throws.
        DrawGlowActivity.drawActivity.finish()
        (context as GridActivityColoringBookGlow).finish()
        context.startActivity(Intent(context, DrawGlowActivity::class.java))
    }

    override fun getItemViewType(i: Int): Int {
        return i
    }

    override fun getItemCount(): Int {
        return imagePaths.size
    }

    /** Null for a file that is missing or does not decode; the cell then shows no picture. */
    fun loadBitmap(path: String?): Bitmap? {
        return BitmapFactory.decodeFile(File(path).absolutePath)
    }

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var container: FrameLayout
        var imageInside1: ImageView
        var imageInside2: ImageView
        var lockIcon: ImageView

        init {
            // Each lookup casts to a fixed widget type, so changing a view's type in the layout
            // breaks binding here.
            container = view.findViewById<View>(R.id.imageView) as FrameLayout
            imageInside1 = view.findViewById<View>(R.id.imageViewInside1) as ImageView
            imageInside2 = view.findViewById<View>(R.id.imageViewInside2) as ImageView
            lockIcon = view.findViewById<View>(R.id.lock) as ImageView
        }
    }
}
