/*
 * Binds each sticker id to a cell whose root view is an ImageView, and gives each cell a
 * StickerClickListener holding this adapter and the position. The constructor fields are
 * @JvmField, so Java callers read activity, stickerIds, mode and onStickerClick as plain fields.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.elvelio.preschool.kidscoloring.R

/**
 * The sticker strip: one cell per drawable in stickerIds. A tap runs onStickerClick, then
 * StickerClickListener puts the sticker on the host's drawing view; mode says which host
 * activity is: 0 DrawActivity, 1 ImageEditorActivity, 2 GraphDrawActivity.
 */
class StickerAdapter(
    @JvmField val activity: Activity,
    @JvmField val stickerIds: List<Int>,
    @JvmField val mode: Int,
    @JvmField val onStickerClick: () -> Unit
) : RecyclerView.Adapter<StickerAdapter.StickerHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerHolder =
        StickerHolder(LayoutInflater.from(parent.context).inflate(R.layout.sticker_item, parent, false))

    override fun onBindViewHolder(holder: StickerHolder, position: Int) {
        (holder.itemView as ImageView).setImageResource(stickerIds[position])
        // Each bind sets a new listener that replaces the old one, keeping the position in step
        // with the recycled cell.
        holder.itemView.setOnClickListener(StickerClickListener(this, position))
    }

    override fun getItemCount(): Int = stickerIds.size

    class StickerHolder(view: View) : RecyclerView.ViewHolder(view)
}
