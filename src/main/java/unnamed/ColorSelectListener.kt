/*
 * Applies a picked color to a GraphDrawActivity. It stores the color as the selected color and in
 * the selected palette slot, tints that slot's view, marks the color as changed and refreshes the
 * adapter. When no strokes exist and the second-to-last adapter position is selected, the color
 * also becomes ColoringAssets.paintColor, which both background views then show.
 */
package unnamed

import android.widget.ImageView
import com.elvelio.preschool.kidscoloring.view.ui.graph.GraphDrawActivity

class ColorSelectListener(val activity: GraphDrawActivity) : ColorPickListener {

    override fun onColorPicked(color: Int, isSquare: Boolean, flag: Boolean) {
        try {
            activity.selectedColor = color
            activity.slotColors()[activity.selectedSlot] = color
            (activity.slotLayout!!.getChildAt(activity.selectedSlot) as ImageView)
                .setColorFilter(activity.slotColors()[activity.selectedSlot])
            activity.isColorChanged = true
            activity.adapter!!.notifyDataSetChanged()
            if ((ColoringAssets.strokeCount == 0) && (activity.selectedPosition == (activity.adapter!!.itemCount - 2))) {
                ColoringAssets.paintColor = activity.selectedColor
            }
            // The background is reapplied from paintColor even when it did not change.
            activity.drawingFrame!!.setBackgroundColor(ColoringAssets.paintColor)
            activity.backgroundLayout!!.setBackgroundColor(ColoringAssets.paintColor)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
