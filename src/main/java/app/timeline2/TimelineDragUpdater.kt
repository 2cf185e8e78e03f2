/*
 * Moves a timeline item while it is dragged, keeping its length fixed and its start on a frame
 * boundary. Each call turns the pointer's horizontal travel since the anchor into a new start
 * time, writes the times to the listener and the view's layout params, and shows frame numbers in
 * the popup before swapping frame markers.
 */
package app.timeline2

import android.view.View
import com.prinovo.app.motion.activities.edit.widgets.FrameEvent
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import com.prinovo.app.motion.scene.formatFrameNumber
import text.StringTable

/** Handles drag offsets for timeline items. */
class TimelineDragUpdater(
    private val listener: TimelineDragListener,
    private val manager: TimelineLayoutManager,
    private val clip: TimelineAdapter,
    private val view: View
) : (Float, Float) -> Unit {
    override fun invoke(absX: Float, absY: Float) {
        // The original duration, reapplied to the snapped start so the end moves with it.
        val delta = listener.endAnchor - listener.startAnchor
        // Pixels become milliseconds: at 200 pixels per second a 50 pixel drag adds 250 ms.
        var newStart = listener.startAnchor + (((absX - listener.anchorX) / manager.pixelsPerSecond.toFloat() * 1000f).toInt())
        // Snap the new start time down to the start of its frame
        newStart = ((clip.getSceneHolder().scene.framesPerHundredSeconds * newStart.toLong() / 100000L).toInt() * 100000L / Math.max(1, clip.getSceneHolder().scene.framesPerHundredSeconds)).toInt()
        listener.dragStart = newStart
        listener.dragEnd = listener.dragStart + delta
        val lp = view.layoutParams as TimelineLayoutManager.LayoutParams
        lp.startTime = listener.dragStart
        lp.endTime = listener.dragEnd
        // Reassigning the params makes the view request a new layout with the new times.
        view.layoutParams = lp

        // Frame offset from the original start, then the absolute start frame.
        listener.popup.showMessage(formatFrameNumber(toFrame(listener.dragStart - listener.startAnchor, clip.getSceneHolder().scene.framesPerHundredSeconds), clip.getSceneHolder().scene.framesPerHundredSeconds, StringTable.decode("", -57)))
        listener.popup.showStatus(formatFrameNumber(toFrame(listener.dragStart, clip.getSceneHolder().scene.framesPerHundredSeconds), clip.getSceneHolder().scene.framesPerHundredSeconds, StringTable.decode("", 5)))

        val clearSet = setOf(
            toFrame(listener.startAnchor, clip.getSceneHolder().scene.framesPerHundredSeconds),
            toFrame(listener.endAnchor, clip.getSceneHolder().scene.framesPerHundredSeconds)
        )
        // A set holds one frame when both ends round to the same frame.
        val drawSet = setOf(
            toFrame(listener.dragStart, clip.getSceneHolder().scene.framesPerHundredSeconds),
            toFrame(listener.dragEnd, clip.getSceneHolder().scene.framesPerHundredSeconds)
        )

        // Markers at the anchor frames are cleared and the dragged frames drawn.
        manager.updateFrameMarkers(FrameEvent.FrameSetChange(clearSet, drawSet))
    }

    /** Converts a time in milliseconds to a frame number, rounding half away from zero. */
    private fun toFrame(time: Int, framesPerHundredSeconds: Int): Int =
        (if (time < 0) (time.toLong() * framesPerHundredSeconds - 50000) / 100000
        else (time.toLong() * framesPerHundredSeconds + 50000) / 100000).toInt()
}
