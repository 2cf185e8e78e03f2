/*
 * Handles a drag on a timeline clip's end edge by turning the pointer position into a new end
 * time, snapping it to a whole frame and keeping it no earlier than about one frame past the
 * start. The result goes back into the shared drag holder, together with a recomputed out time,
 * and into the clip view's layout params. A time-scale factor from the element's stored length to
 * the new length is passed to the keyframe view, except in one edit mode. The holder's dialog is
 * then filled with frame-number readouts, and the layout manager gets a frame-set change from the
 * initial end frame to the new one. Times are in milliseconds and rates in frames per hundred
 * seconds, so t milliseconds span t * fps / 100000 frames.
 */
package app.timeline2

import android.view.View
import app.logging2.TaggedLog
import com.prinovo.app.motion.activities.edit.widgets.FrameEvent
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import com.prinovo.app.motion.scene.formatFrameNumber
import com.prinovo.app.motion.scene.recomputeOutTime
import util.StringDecoder

/**
 * Kotlin lambda class for time scaling
 */
internal class TimeScaleLambda(
    private val adapter: SceneElementAdapter,
    private val holder: KeyframeDragListener,
    private val layoutManager: TimelineLayoutManager,
    private val clipHolder: TimelineClipViewHolder,
    private val view: View
) : Function2<Float, Float, Unit> {

    /**
     * Receives two floats and leaves all the work to applyTimeScale.
     */
    override fun invoke(startFrameDelta: Float, endFrameDelta: Float) {
        applyTimeScale(startFrameDelta, endFrameDelta)
    }

    private fun applyTimeScale(startFrameDelta: Float, endFrameDelta: Float) {
        // With no element bound to the adapter, the holder, view and dialog stay unchanged.
        val el = adapter.element ?: return

        // Convert the drag distance in pixels to milliseconds past the initial end time
        val draggedEndTime = holder.initialEndTime +
            ((startFrameDelta - holder.downRawX) / layoutManager.pixelsPerSecond * 1000f).toInt()

        // Snap the new end time down to a whole frame
        val fps = adapter.sceneHolder.scene.framesPerHundredSeconds
        // Truncates toward zero to a frame index; at fps 3000 a dragged end of 1020 ms gives
        // 3,060,000 / 100000 = 30, which the next line turns back into 30 * 100000 / 3000 = 1000
        // ms.
        val snappedFrame = (draggedEndTime.toLong() * fps / 100000).toInt()
        // maxOf(1, fps) keeps this divisor from being zero.
        holder.endTime = (snappedFrame.toLong() * 100000 / maxOf(1, fps).toLong()).toInt()

        // Keep at least one frame between start and end
        val minEndTime = holder.startTime + 100000 / adapter.sceneHolder.scene.framesPerHundredSeconds
        holder.endTime = maxOf(holder.endTime, minEndTime - 1)
        // outTime is derived from the clamped endTime, so it must come after the clamp.
        holder.outTime = recomputeOutTime(el, holder.endTime)

        // Calculate new duration
        val originalDuration = el.endTime - el.startTime
        val newDuration = holder.endTime - el.startTime

        // Stored length over dragged length: shrinking a 2000 ms clip to 1000 ms gives 2.0,
        // stretching it to 4000 ms gives 0.5.
        val timeScaleFactor = originalDuration.toFloat() / newDuration.toFloat()

        if (adapter.sceneHolder.editMode != 2131362675) {
            clipHolder.keyframeView.timeScaleFactor = timeScaleFactor
        }

        // Runs after endTime and outTime are set, so it sees the new values.
        holder.refresh()

        // Assigning the params back, not only mutating them, makes the view request a new layout
        // at the new end time.
        this.view.layoutParams = (this.view.layoutParams as TimelineLayoutManager.LayoutParams).apply {
            endTime = holder.endTime
        }

        val g = (holder.startTime - holder.initialStartTime)

        // Rounds a millisecond offset to the nearest frame, halves away from zero; at fps 3000,
        // 1020 ms gives (3,060,000 + 50000) / 100000 = 31 and -1020 ms gives -31. Every readout
        // below uses this rounding.
        val gt = (((if (g < 0) -50000 + g.toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds else 50000 + g.toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds) / 100000).toInt())

        holder.dialog.showMessage(
            formatFrameNumber(
                gt,
                adapter.sceneHolder.scene.framesPerHundredSeconds,
                StringDecoder.decode(1155, "")
            )
        )
        val g1 = holder.outTime

        // The out time, rounded the same way, feeds the status line.
        val gt1 = (((if (g1 < 0) -50000 + g1.toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds else 50000 + g1.toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds) / 100000).toInt())

        holder.dialog.showStatus(
            formatFrameNumber(
                gt1,
                adapter.sceneHolder.scene.framesPerHundredSeconds,
                StringDecoder.decode(-41, "")
            )
        )

        val s = holder.dialog

        // Six pairs of an integer id and a formatted frame: start, in, end, in plus the clip
        // length, start minus end, and the end's change from its initial value.
        s.showLabeledFields(
            2132020109,
            formatFrameNumber(
                ((if (holder.startTime < 0) -50000 + holder.startTime.toLong() *
                        adapter.sceneHolder.scene.framesPerHundredSeconds else 50000 + holder.startTime.toLong() *
                        adapter.sceneHolder.scene.framesPerHundredSeconds) / 100000).toInt(),
                adapter.sceneHolder.scene.framesPerHundredSeconds, StringDecoder.decode(3, "")),
            2132019448,
            formatFrameNumber(
                ((if (holder.inTime < 0) -50000 + holder.inTime.toLong() *
                        adapter.sceneHolder.scene.framesPerHundredSeconds else 50000 + holder.inTime.toLong() *
                        adapter.sceneHolder.scene.framesPerHundredSeconds) / 100000).toInt(),
                adapter.sceneHolder.scene.framesPerHundredSeconds, StringDecoder.decode(495, "")),
            2132019016,
            formatFrameNumber(
                ((if (holder.endTime < 0) -50000 + holder.endTime.toLong() *
                        adapter.sceneHolder.scene.framesPerHundredSeconds else 50000 + holder.endTime.toLong() *
                        adapter.sceneHolder.scene.framesPerHundredSeconds) / 100000).toInt(),
                adapter.sceneHolder.scene.framesPerHundredSeconds, StringDecoder.decode(1189, "")),
            2132019759,
            formatFrameNumber(
                ((if ((holder.inTime + (holder.endTime -
                        holder.startTime)) < 0
                )   -50000 + (holder.inTime + (holder.endTime -
                    holder.startTime)).toLong() *     adapter.sceneHolder.scene.framesPerHundredSeconds else 50000 +
                        (holder.inTime + (holder.endTime -
                                holder.startTime)).toLong() *     adapter.sceneHolder.scene.framesPerHundredSeconds) / 100000)
                    .toInt(),
                adapter.sceneHolder.scene.framesPerHundredSeconds, StringDecoder.decode(969, "")),
            2132017774,
            formatFrameNumber(
                ((if ( (holder.startTime - holder.endTime) < 0)
                       -50000 +
                                (holder.startTime -
                                        holder.endTime).toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds
                        else
                        50000 +
                                (holder.startTime -
                                        holder.endTime).toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds) / 100000)
                    .toInt(),
                adapter.sceneHolder.scene.framesPerHundredSeconds, StringDecoder.decode(61, "")
            ),
            2132017450,
            formatFrameNumber(
                ((if ( (holder.endTime - holder.initialEndTime) < 0)
                       -50000 +
                                (holder.endTime -
                                        holder.initialEndTime).toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds
                        else
                        50000 +
                                (holder.endTime -
                                        holder.initialEndTime).toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds) / 100000)
                    .toInt(),
                adapter.sceneHolder.scene.framesPerHundredSeconds, StringDecoder.decode(6, "")
            )
        )

        val initialEnd = holder.initialEndTime
        // Rounded like the readouts, so the event matches the frames the dialog shows.
        val initialEndFrame = ((if (initialEnd < 0) -50000 + initialEnd.toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds else 50000 + initialEnd.toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds) / 100000).toInt()
        val end = holder.endTime
        val endFrame = ((if (end < 0) -50000 + end.toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds else 50000 + end.toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds) / 100000).toInt()

        // At fps 3000, moving an end from 2000 ms to 1000 ms replaces the set {60} with {30}.
        layoutManager.applyFrameEvent(
            FrameEvent.FrameSetChange(setOf(initialEndFrame), setOf(endFrame))
        )
    }
}
