package app.timeline2

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.logging2.TaggedLog
import app.timeline2.TimelineDragHelper.DragState
import com.prinovo.app.motion.activities.edit.`TimelineDragHelper$Exception`
import com.prinovo.app.motion.activities.edit.`TimelineDragHelper$beginDrag$1$ArrayOutOfBoundsException`
import com.prinovo.app.motion.activities.edit.`TimelineDragHelper$continueDrag$updateChildren$1$Exception`
import ids.IdGenerator
import app.timeline2.ObfuscatedStrings

/**
 * Moves a child view of the dragging RecyclerView so that the rows between
 * the dragged row and the target row make room for it.
 *
 * @param translation the vertical translation of the dragged row
 */
internal class TranslateChildrenAction(private val helper: TimelineDragHelper, private val translation: Float) : (View) -> Unit? {

    fun translate(view: View) {
        val viewHolder = helper.recyclerView.I9A(view) as? BaseTimelineViewHolder ?: return

        when {
            viewHolder.rowIndex == helper.draggedIndex -> {
                // Handle the dragged item
                view.translationY = translation.toFloat()
                view.translationZ = 1f // Bring the item to the top
            }
            viewHolder.rowIndex < helper.draggedIndex && viewHolder.rowIndex >= helper.targetIndex -> {
                // Handle the items above the dragged item
                view.translationY = helper.rowMetrics.itemHeight().toFloat()
                view.translationZ = 0f // Reset the z-index
            }
            viewHolder.rowIndex > helper.draggedIndex && viewHolder.rowIndex <= helper.targetIndex -> {
                // Handle the items below the dragged item
                view.translationY = -helper.rowMetrics.itemHeight().toFloat()
                view.translationZ = 0f // Reset the z-index
            }
            else -> {
                // Handle the non-affected items
                view.translationY = 0f
                view.translationZ = 0f
            }
        }
    }

    override fun invoke(view: View): Unit? {
        return try {
            translate(view)
            Unit
        } catch (e: `TimelineDragHelper$continueDrag$updateChildren$1$Exception`) {
            null
        }
    }
}

/**
 * Highlights the child view of the dragging RecyclerView that shows the given element.
 *
 * @param position the index of the element to be highlighted
 */
internal class HighlightItemAction(private val helper: TimelineDragHelper, private val position: Int) : (View) -> Unit? {

    fun highlight(view: View) {
        val viewHolder = helper.recyclerView.MTY(view) ?: return

        if (viewHolder is SceneElementViewHolder && viewHolder.elementIndex == position) {
            // Highlight the item at the specified position
            viewHolder.itemView.setBackgroundColor(0xFF484B5B.toInt())
        }
    }

    override fun invoke(view: View): Unit? {
        return try {
            highlight(view)
            Unit
        } catch (e: `TimelineDragHelper$beginDrag$1$ArrayOutOfBoundsException`) {
            null
        }
    }
}

/**
 * A custom OnItemTouchListener that handles drag and drop functionality.
 */
class DragTouchListener internal constructor(private val helper: TimelineDragHelper) : RecyclerView.OnItemTouchListener {

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent): Unit {

        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                if (helper.dragState == DragState.DRAGGING) {
                    helper.handleMove(e)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (helper.dragState == DragState.DRAGGING) {
                    helper.endDrag()
                }
                helper.dragState = DragState.IDLE
                IdGenerator.setMode(0)

                helper.onDragCompleted?.invoke()
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean): Unit {
        try {
            TaggedLog.logDebugObject(this) { ObfuscatedStrings.decode("", 1755) + disallowIntercept }

            if (helper.dragState == DragState.DRAGGING) {
                helper.endDrag()
            }
            helper.dragState = DragState.ENDED
            IdGenerator.setMode(4)
        } catch (e: `TimelineDragHelper$Exception`) {}
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        helper.gestureDetector.onTouchEvent(e)

        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                helper.dragState = DragState.STARTED
                IdGenerator.setMode(1)
            }
            MotionEvent.ACTION_UP -> {
                if (helper.dragState == DragState.DRAGGING) {
                    helper.endDrag()
                }
                helper.dragState = DragState.IDLE
                IdGenerator.setMode(0)

                helper.onDragCompleted?.invoke()
            }
        }

        TaggedLog.logDebugObject(this) { ObfuscatedStrings.decode("", 6) + helper.dragState + ObfuscatedStrings.decode("", -83) + e }

        return helper.dragState == DragState.DRAGGING
    }
}
