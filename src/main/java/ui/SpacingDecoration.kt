/*
 * Sets horizontal gaps between RecyclerView items and pads the first and last items so they can
 * sit centred in the list.
 */
package ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(private val spacing: Int?): RecyclerView.ItemDecoration() {
    // Half of the space left beside the item, used to centre the first and last items.
    private fun computeCenterOffset(parent: RecyclerView, view: View): Int {
        // The width comes from the layout params rather than the measured size; for example a
        // total space of 1080 and a width of 600 give 240.
        return (OrientationHelper.createHorizontalHelper(parent.layoutManager).totalSpace - view.layoutParams.width) / 2
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // -1 means the view has no adapter position; here, as when there is no adapter, outRect is
        // left as it is.
        if (position == -1 || adapter == null) return
        // spacing is a dimension resource id, not pixels; null means no gap.
        val spacingPixels = spacing?.let { parent.context.resources.getDimensionPixelSize(it) }?: 0
        // Each neighbour adds half, so the gap between two items is twice this: 16 px gives 8 + 8,
        // while 15 px gives 7 + 7 = 14.
        val halfSpacing = spacingPixels / 2
        // Position 0 is matched first, so a single-item list gets a centring left offset and only
        // half spacing on the right.
        when (position) {
            0 -> outRect.set(computeCenterOffset(parent, view), 0, halfSpacing, 0)
            adapter.itemCount - 1 -> outRect.set(halfSpacing, 0, computeCenterOffset(parent, view), 0)
            else -> outRect.set(halfSpacing, 0, halfSpacing, 0)
        }
    }
}
