/*
 * Adapter over one list of strings whose meaning depends on position. Entries below
 * ColoringAssets.optionPages.size are drawable ids written as decimal text; the rest are file
 * paths, decoded on every bind. Cells reuse the glow grid's layout. Each click hands the string
 * and the position to GraphDrawActivity and finishes GraphGridActivity.
 */
package unnamed

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elvelio.preschool.kidscoloring.R
import com.elvelio.preschool.kidscoloring.view.ui.graph.GraphDrawActivity
import com.elvelio.preschool.kidscoloring.view.ui.graph.GraphGridActivity

/**
 * The graph grid's square cells: the half pictures (resource ids as text, below
 * optionPages.size), then the saved "graph" files. A tap opens GraphDrawActivity on that page
 * (extras "image" and "position") and closes the grid, as the glow grid does.
 */
class GraphAdapter(
    val activity: GraphGridActivity, val imagePaths: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.grid_layout_view_glow, parent, false)
        // Cell height is a quarter of the screen width whatever the column count; for example, a
        // 1080 px wide screen gives 270 px tall cells.
        view.layoutParams.height = activity.resources.displayMetrics.widthPixels / 4
        // Anonymous holder: the inner ImageView is looked up by id on every bind instead of being
        // cached.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val page = holder.itemView.findViewById<ImageView>(R.id.imageViewInside2)
        if (position < ColoringAssets.optionPages.size) {
            // toInt throws NumberFormatException if an entry in this range is not plain digits, so
            // the ids must come first in the list and in that form.
            page.setImageResource(imagePaths[position].toInt())
        } else {
            // decodeFile with no options decodes the whole file on each bind and returns null for
            // a missing or unreadable file, which leaves the image blank.
            page.setImageBitmap(BitmapFactory.decodeFile(imagePaths[position]))
        }
        // The lambda captures the position from this bind, so the extras always match the cell as
        // it was last bound.
        holder.itemView.setOnClickListener {
            activity.soundPlayer?.play()
            val intent = Intent(activity, GraphDrawActivity::class.java)
            intent.putExtra("image", imagePaths[position])
            intent.putExtra("position", position)
            activity.startActivity(intent)
            // Finishing the grid removes it from the back stack, so going back from
            // GraphDrawActivity does not land on this grid.
            activity.finish()
        }
    }

    override fun getItemCount(): Int = imagePaths.size
}
