package app.timeline2

import app.util2.forEachDirectChild
import com.prinovo.app.motion.activities.edit.widgets.FrameEvent
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import com.prinovo.app.motion.scene.formatFrameNumber
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

/**
 * Invoked with the current drag position, it shifts each draggable item found in the listener's
 * original ranges by the horizontal drag distance and snaps its new start to a frame. It stores
 * the widest dragged span in the shared refs and writes each item's new range into the listener
 * and into the child's layout params.
 */
internal class SelectionRangeUpdater(
    private val clip: TimelineAdapter,
    private val manager: TimelineLayoutManager,
    private val binder: TimelineDragListener,
    private val draggedStart: Ref.IntRef,
    private val draggedEnd: Ref.IntRef,
    private val originStart: Ref.IntRef,
    private val originEnd: Ref.IntRef
) : (Float, Float) -> Unit {
    override fun invoke(startDragX: Float, startDragY: Float) {
        // These sentinels let the first moved item's start and end replace them; if no item moves,
        // they keep these extremes for the popup and the frame event.
        draggedStart.element = Int.MAX_VALUE
        draggedEnd.element = Int.MIN_VALUE

        clip.recyclerView?.forEachDirectChild { child ->
            val viewHolder = clip.recyclerView?.findContainingViewHolder(child)
            if (viewHolder != null && viewHolder.itemId in binder.originalRanges) {
                val elementHolder = viewHolder as BaseTimelineViewHolder
                if (elementHolder.layoutManager == TimelineLayoutManager.LayoutParams.LayoutMode.DRAGGABLE) {
                    val el = clip.sceneHolder.scene.elements
                        .firstOrNull { it.id == elementHolder.itemId } ?: return@forEachDirectChild
                    val range = binder.originalRanges[el.id] ?: return@forEachDirectChild
                    val duration = range.endTime - range.startTime
                    val fps = clip.sceneHolder.scene.framesPerHundredSeconds
                    // Pixels divided by pixels per second, times 1000, gives milliseconds; a 150
                    // px drag at 100 px/s adds 1500 ms.
                    val startVal = range.startTime +
                        ((startDragX - binder.anchorX) / manager.pixelsPerSecond * 1000f).toInt()
                    // Truncate to a whole frame, then convert back to milliseconds
                    val frameStart = (startVal.toLong() * fps / 100000).toInt()
                    binder.dragStart = (frameStart.toLong() * 100000 / max(1, fps)).toInt()
                    // Keeps the item's length. dragEnd is read back afterwards, so the span and
                    // the stored range use whatever dragEndValue sets.
                    binder.dragEndValue(binder.dragStart + duration)
                    draggedStart.element = min(draggedStart.element, binder.dragStart)
                    draggedEnd.element = max(draggedEnd.element, binder.dragEnd)
                    binder.draggedRanges[el.id] = TimelineAdapter.TimeRange(binder.dragStart, binder.dragEnd)
                    val layoutParams = child.layoutParams as TimelineLayoutManager.LayoutParams
                    layoutParams.startTime = binder.dragStart
                    layoutParams.endTime = binder.dragEnd
                    // Assigning the params back makes the view lay out again with the new times.
                    child.layoutParams = layoutParams
                }
            }
        }

        val fps = clip.sceneHolder.scene.framesPerHundredSeconds
        val popup = binder.popup
        // Shows the span's start as a frame offset from the original start, then as an absolute
        // frame.
        popup.showMessage(
            formatFrameNumber(roundFrames(
                draggedStart.element - originStart.element, fps),
                fps,
                util.StringDecoder.h("", 5))
        )
        popup.showStatus(
            formatFrameNumber(roundFrames(draggedStart.element, fps), fps, util.StringDecoder.h("", 5))
        )

        // Start and end frames that round to the same value collapse to one set element.
        val originalFrames = setOf(
            roundFrames(originStart.element, fps),
            roundFrames(originEnd.element, fps)
        )
        val draggedFrames = setOf(
            roundFrames(draggedStart.element, fps),
            roundFrames(draggedEnd.element, fps)
        )
        manager.dispatchFrameEvent(
            FrameEvent.FrameSetChange(originalFrames, draggedFrames)
        )
    }

    // Converts milliseconds to a frame number, rounding half away from zero
    private fun roundFrames(t: Int, fps: Int): Int {
        // Using Long keeps ms times fps from overflowing before the division.
        val scaled = t.toLong() * fps
        // 1510 ms at fps 3000 gives 4530000, and adding the half gives 45 frames; -1510 ms gives
        // -45.
        val half = if (t < 0) -50000L else 50000L
        return ((scaled + half) / 100000).toInt()
    }
}
