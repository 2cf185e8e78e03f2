/*
 * Handles touches on one timeline row. A tap toggles the row's selection, opens the item, or
 * toggles the element's hidden state. A press held past a delay either starts multi-select or
 * drops the row from the selection. Touch-down posts a delayed task tagged with a sequence number,
 * and every down, up and cancel bumps that number, so runDelayed ignores a task from a finished
 * gesture. runDelayed sets the selecting and dragging flags that later move and up events read.
 * Selection lives in adapter.selectedIds, and each change repaints every visible holder and
 * notifies the adapter.
 */
package app.timeline2

import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import app.logging2.TaggedLog
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.widget.forEachViewHolder

class SelectionTouchListener(
    private val adapter: TimelineAdapter,
    private val element: SceneElement,
    private val deltaX: Float,
    private val viewHolder: BaseTimelineViewHolder,
    private val slideOffset: Float
) : View.OnTouchListener {

    /**
     * Gesture generation counter, bumped on each down, up and cancel so a delayed long-press task
     * can tell whether its gesture is still live.
     */
    private var touchSequence = 0

    /**
     * Set only by runDelayed when a long press starts a selection; while true, moves extend the
     * selection instead of invoking the drag callback.
     */
    private var selecting = false
    /**
     * Set by runDelayed after any long press; makes up/cancel reset scale and elevation and skip
     * tap handling.
     */
    private var dragging = false

    /**
     * A no-op during a gesture and null after it ends; moves invoke it with raw coordinates only
     * while dragging and not selecting.
     */
    private var dragCallback: ((Float, Float) -> Unit)? = null

    /**
     * Raw screen coordinates of the touch-down.
     */
    private var startX = 0f
    private var startY = 0f

    /**
     * The element's times captured at touch-down.
     */
    private var startTime = 0
    private var endTime = 0

    override fun onTouch(
        view: View,
        event: MotionEvent
    ): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                selecting = false
                dragging = false
                ++touchSequence
                // The delay is 95% of the adapter's long-press timeout in integer math, so 500
                // gives 475 ms. The task carries the current sequence, so a later up or cancel
                // makes it stale.
                view.postDelayed(ClipUpdateRunnable(touchSequence, this, view, adapter, viewHolder, slideOffset, deltaX), adapter.longPressTimeout.toLong()*95/100)
                startX = event.rawX
                startY = event.rawY
                startTime = element.startTime
                endTime = element.endTime
                originalStartTime = startTime
                originalEndTime = endTime
                dragCallback = { _, _ -> }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Bumping the sequence here invalidates a pending long-press task, so a quick tap
                // never also triggers selection.
                ++touchSequence
                TaggedLog.logDebugObject(this) { "ACTION_UP" }
                dragCallback = null
                if (dragging) {
                    view.scaleX = 1.0f
                    view.scaleY = 1.0f
                    view.translationZ = 0f
                } else if (event.actionMasked != MotionEvent.ACTION_CANCEL) {
                    // Tap handling runs only on a real up with no prior long press. The cast
                    // assumes a thumbnail holder and throws otherwise.
                    if (adapter.selectedIds.contains((viewHolder as TimelineThumbnailViewHolder).itemId)) {
                        // Remove from selection on tap (when not dragging)
                        adapter.selectedIds = adapter.selectedIds - viewHolder.itemId
                        viewHolder.binding.root.isActivated = false
                        viewHolder.binding.divider.visibility = View.VISIBLE
                        viewHolder.binding.actionIcon.visibility = View.INVISIBLE
                        adapter.recyclerView?.forEachViewHolder(SelectionVisibilityUpdater(adapter))
                        // Slides the row back to the unselected offset -slideOffset; selected rows
                        // sit at -deltaX.
                        viewHolder.binding.root.animate().translationX(-slideOffset).setDuration(120L).start()
                        adapter.onSelectionChanged(adapter.selectedIds)
                    } else if (adapter.selectedIds.isEmpty()) {
                        // With nothing selected, a tap acts normally: the menu button toggles
                        // hidden, and anything else opens the item.
                        if (view == viewHolder.binding.menuButton) {
                            // Toggle the element's hidden state
                            adapter.sceneHolder.update(element.copy(hidden = !element.hidden))
                        } else {
                            adapter.onItemClicked(viewHolder.itemId)
                        }
                    } else {
                        // A selection is already active, so a tap on an unselected row adds it and
                        // commits.
                        adapter.selectedIds = adapter.selectedIds + viewHolder.itemId
                        adapter.onSelectionCommitted(adapter.selectedIds)
                        viewHolder.binding.root.isActivated = true
                        // Hide divider and show action icon
                        viewHolder.binding.divider.visibility = View.INVISIBLE
                        viewHolder.binding.actionIcon.visibility = View.VISIBLE
                        adapter.recyclerView?.forEachViewHolder(SelectionVisibilityUpdater(adapter))
                        viewHolder.itemView.animate().translationX(-deltaX).setDuration(120L).start()
                        adapter.onSelectionChanged(adapter.selectedIds)
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                TaggedLog.logDebugObject(this) { "ACTION_MOVE" }
                if (selecting) {
                    // Adds the view's left/top to the view-local point to hit-test in the parent's
                    // coordinates, finding the row under the finger.
                    val endView = adapter.recyclerView?.findChildViewUnder(
                        (event.x + view.left),
                        (event.y + view.top)
                    )
                    if (endView != null) {
                        val endVh = adapter.recyclerView?.getChildViewHolder(endView)
                        // Skips already-selected rows, so each row is added and buzzes only once
                        // per pass.
                        if (endVh is TimelineThumbnailViewHolder
                            && endVh.itemId !in adapter.selectedIds
                        ) {
                            adapter.selectedIds += endVh.itemId
                            endVh.binding.root.isActivated = true
                            // Hide divider and show action icon
                            endVh.binding.divider.visibility = View.INVISIBLE
                            endVh.binding.actionIcon.visibility = View.VISIBLE
                            adapter.recyclerView?.forEachViewHolder(SelectionVisibilityUpdater(adapter))
                            endVh.binding.root.animate().translationX(-deltaX).setDuration(120L).start()
                            endVh.binding.root.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING)
                            adapter.onSelectionChanged(adapter.selectedIds)
                        }
                    }
                } else if (dragging) {
                    dragCallback?.invoke(event.rawX, event.rawY)
                }
            }
        }
        // Consumes every event so this listener keeps receiving the whole gesture.
        return true
    }

    /**
     * Copies of the touch-down times, taken alongside startTime and endTime.
     */
    private var originalStartTime = 0
    private var originalEndTime = 0

    companion object {
        @JvmStatic
        fun runDelayed(
            touchSequence: Int,
            selectionTouchListener: SelectionTouchListener,
            view: View,
            adapter: TimelineAdapter,
            viewHolder: BaseTimelineViewHolder,
            slideOffset: Float,
            deltaX: Float
        ) {
            // A stale task means the gesture ended or a new one began since it was posted, e.g. it
            // was posted with 5 but an up already moved the counter to 6.
            if (touchSequence != selectionTouchListener.touchSequence)
                return

            TaggedLog.logDebugObject(selectionTouchListener) { "long press" }
            // A view with no parent drops the long press.
            val parent = view.parent ?: return
            // Stops ancestors from intercepting the rest of the gesture, so later moves reach this
            // listener.
            parent.requestDisallowInterceptTouchEvent(true)

            // A long press on a selected row removes it without committing or entering selecting
            // mode; on an unselected row it commits and starts drag-selection.
            if ((viewHolder as TimelineThumbnailViewHolder).itemId in adapter.selectedIds) {
                // Remove from selection
                adapter.selectedIds -= (viewHolder as TimelineThumbnailViewHolder).itemId
                viewHolder.binding.root.isActivated = false
                viewHolder.binding.divider.visibility = View.VISIBLE
                viewHolder.binding.actionIcon.visibility = View.INVISIBLE
                adapter.recyclerView?.forEachViewHolder(SelectionVisibilityUpdater(adapter))
                viewHolder.itemView.animate().translationX(-slideOffset).setDuration(120L).start()
            } else {
                // Start selection
                adapter.selectedIds += (viewHolder as TimelineThumbnailViewHolder).itemId
                adapter.onSelectionCommitted(adapter.selectedIds)
                selectionTouchListener.selecting = true
                viewHolder.binding.root.isActivated = true
                // Hide divider and show action icon
                viewHolder.binding.divider.visibility = View.INVISIBLE
                viewHolder.binding.actionIcon.visibility = View.VISIBLE
                adapter.recyclerView?.forEachViewHolder(SelectionVisibilityUpdater(adapter))
                viewHolder.itemView.animate().translationX(-deltaX).setDuration(120L).start()
                viewHolder.itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING)
            }

            adapter.onSelectionChanged(adapter.selectedIds)
            // Set in both branches, so the up event that ends this gesture is not treated as a
            // tap.
            selectionTouchListener.dragging = true
        }

    }
}
