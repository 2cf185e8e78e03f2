/*
 * Item decoration that gives every RecyclerView child the same fixed left, top, right and bottom
 * offsets.
 */
package app.timeline2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val paddingLeft: Int,
    private val paddingRight: Int,
    private val paddingTop: Int,
    private val paddingBottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // set replaces whatever super wrote, so these four paddings are the only offsets applied.
        outRect.set(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }
}
