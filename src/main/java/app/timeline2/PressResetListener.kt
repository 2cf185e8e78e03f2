/*
 * Undoes a press lift without animation, resetting scale to 1 and Z to 0, only for a LIFTABLE item
 * keyed in the drag listener's draggedRanges.
 */
package app.timeline2

import android.view.View
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager

internal class PressResetListener(
    private val adapter: TimelineAdapter,
    private val dragListener: TimelineDragListener
) : Function1<View, Unit> {
    override fun invoke(view: View) = resetScale(view)
    
    private fun resetScale(v: View) {
        val holder = adapter.recyclerView?.findContainingViewHolder(v)
        // Check by map key existence
        val isDragged = dragListener.draggedRanges.keys.any { it == holder?.itemId }
        
        if (holder != null && isDragged &&
            (holder as BaseTimelineViewHolder).layoutManager == TimelineLayoutManager.LayoutParams.LayoutMode.LIFTABLE) {
            
            v.scaleX = 1.0f
            v.scaleY = 1.0f
            v.translationZ = 0f
        }
    }
}
