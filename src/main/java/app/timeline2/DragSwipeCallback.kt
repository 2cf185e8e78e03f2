/*
 * Adapts ItemTouchHelper gestures to an ItemTouchListener. Drags in any direction are forwarded as
 * moves between adapter positions, and horizontal swipes are forwarded with the swiped position.
 * While drawing, it records the item's y and adapter position for callers. DragAwareViewHolder
 * holders are told when a gesture starts and again after their view is cleared.
 */
package app.timeline2

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class DragSwipeCallback(private val adapter: ItemTouchListener) : ItemTouchHelper.Callback() {
    /**
     * Updated on every draw frame, so after a gesture these hold the values from its last drawn
     * frame.
     */
    var startY: Float = 0f
        private set
    var selectedPosition: Int = -1
        private set
    /**
     * Returning true tells ItemTouchHelper each move was applied; it is called at every crossing
     * of a target.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        adapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemSwiped(viewHolder.adapterPosition)
    }
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        val swipeFlags = ItemTouchHelper.START or ItemTouchHelper.END
        return makeMovementFlags(dragFlags, swipeFlags)
    }
    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        // The super call runs first so the item is translated before its y is read.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        startY = viewHolder.itemView.y
        selectedPosition = viewHolder.adapterPosition
    }

    /**
     * Drags must be started explicitly through ItemTouchHelper.startDrag, while swipes start from
     * touch.
     */
    override fun isLongPressDragEnabled(): Boolean = false
    override fun isItemViewSwipeEnabled(): Boolean = true
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Any non-idle state, swipe or drag, triggers onDragStart before the default selection
        // handling.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder is DragAwareViewHolder) viewHolder.onDragStart()
        super.onSelectedChanged(viewHolder, actionState)
    }
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // onDragEnd runs after the default cleanup has reset the view.
        if (viewHolder is DragAwareViewHolder) viewHolder.onDragEnd()
    }
}
