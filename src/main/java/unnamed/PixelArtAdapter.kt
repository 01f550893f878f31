/*
 * Recycler adapter that renders each JSON item as a pixel-art grid. The constructor sizes one
 * square from the screen height, rounded down to a multiple of the activity's grid size. Every
 * bound view shares that single LayoutParams. Binding decodes the item's row/column/color triples
 * into PixelCells, replaces the holder's content with a fresh PixelGridView and attaches a click
 * listener carrying the position.
 */
package unnamed

import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elvelio.preschool.kidscoloring.R
import com.elvelio.preschool.kidscoloring.view.ui.pixelart.GridPixelArtActivity

import org.json.JSONException
import org.json.JSONObject

class PixelArtAdapter(val context: Context, val items: ArrayList<JSONObject>) :
    RecyclerView.Adapter<PixelArtAdapter.PixelViewHolder>() {

    var gridSize = 0
    val preferences: PrefsHelper
    var layoutParams: FrameLayout.LayoutParams? = null

    init {
        preferences = PrefsHelper(context)
        val dm = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(dm)
        gridSize = dm.widthPixels
        // The width assignment above is overwritten; only height matters. Example: height 1920
        // gives 960 − 160 = 800. With grid size 10 that stays 800; otherwise 800 − 800 % 15 = 795.
        gridSize = dm.heightPixels / 2 - dm.heightPixels / 12
        if (GridPixelArtActivity.gridSize == 10) {
            gridSize = gridSize - gridSize % 10
        } else {
            gridSize = gridSize - gridSize % 15
        }
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams!!.height = Math.round(gridSize.toFloat())
        layoutParams!!.width = Math.round(gridSize.toFloat())
        // Top and bottom margins are a fortieth of the square, e.g. 795 / 40 = 19 px.
        layoutParams!!.setMargins(0, gridSize / 40, 0, gridSize / 40)
        layoutParams!!.gravity = Gravity.CENTER
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): PixelViewHolder {
        return PixelViewHolder(
            this,
            LayoutInflater.from(context).inflate(R.layout.pixelart_item, null)
        )
    }

    override fun onBindViewHolder(viewHolder: PixelViewHolder, i: Int) {
        val bean = items[i]
        val cells = ArrayList<PixelCell>()
        // Each cell uses three keys (rowN, columnN, ColorN), so 12 keys give cells 0..3. A missing
        // key throws JSONException, which is printed, and that cell is skipped.
        for (i2 in 0 until bean.length() / 3) {
            try {
                val cell = PixelCell(
                    bean.getInt("row$i2"),
                    bean.getInt("column$i2"),
                    bean.getInt("Color$i2")
                )
                cells.add(cell)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // The three views share one LayoutParams instance, so all items get the same square size
        // and margins.
        viewHolder.lockImage.layoutParams = layoutParams
        viewHolder.clickerLayout.layoutParams = layoutParams
        viewHolder.parentLayout.layoutParams = layoutParams
        // A recycled holder still contains its previous grid, which is removed before the new one
        // is added.
        viewHolder.parentLayout.removeAllViewsInLayout()
        val gridView = PixelGridView(context, null)
        gridView.setNumRows(GridPixelArtActivity.gridSize)
        gridView.setNumColumns(GridPixelArtActivity.gridSize)
        gridView.setPicture(cells)
        viewHolder.parentLayout.addView(gridView)
        viewHolder.lockImage.visibility = View.GONE
        viewHolder.clickerLayout.setOnClickListener(PixelItemClickListener(this, i))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returning the position makes each position its own view type, so a holder is never reused
     * for a different position.
     */
    override fun getItemViewType(i: Int): Int {
        return i
    }

    inner class PixelViewHolder(pixelart_adapter: PixelArtAdapter, view: View) : RecyclerView.ViewHolder(view) {
        var clickerLayout: LinearLayout
        var lockImage: ImageView

        var parentLayout: LinearLayout

        init {
            parentLayout = itemView.findViewById<View>(R.id.parent) as LinearLayout
            lockImage = itemView.findViewById<View>(R.id.lock) as ImageView
            clickerLayout = itemView.findViewById<View>(R.id.clicker) as LinearLayout
            // slNumber is looked up but not stored or set.
            val slNumber = itemView.findViewById<View>(R.id.sl_no) as TextView
        }
    }
}
