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
    private val holder: SceneElementAdapter.KeyframeDragListener,
    private val layoutManager: TimelineLayoutManager,
    private val clipHolder: TimelineClipViewHolder,
    private val view: View
) : Function2<Float, Float, Unit> {

    override fun invoke(startFrameDelta: Float, endFrameDelta: Float) {
        applyTimeScale(startFrameDelta, endFrameDelta)
    }

    private fun applyTimeScale(startFrameDelta: Float, endFrameDelta: Float) {
        val el = adapter.getElement() ?: return

        // Convert the drag distance in pixels to milliseconds past the initial end time
        val draggedEndTime = holder.getInitialEndTime() +
            ((startFrameDelta - holder.downRawX) / layoutManager.getPixelsPerSecond() * 1000f).toInt()

        // Snap the new end time down to a whole frame
        val fps = adapter.sceneHolder.scene.framesPerHundredSeconds
        val snappedFrame = (draggedEndTime.toLong() * fps / 100000).toInt()
        holder.setEndTime((snappedFrame.toLong() * 100000 / maxOf(1, fps).toLong()).toInt())

        // Keep at least one frame between start and end
        val minEndTime = holder.getStartTime() + 100000 / adapter.sceneHolder.scene.framesPerHundredSeconds
        holder.setEndTime(maxOf(holder.getEndTime(), minEndTime - 1))
        holder.setOutTime(recomputeOutTime(el, holder.getEndTime()))

        // Calculate new duration
        val originalDuration = el.endTime - el.startTime
        val newDuration = holder.getEndTime() - el.startTime

        val timeScaleFactor = originalDuration.toFloat() / newDuration.toFloat()

        if (adapter.sceneHolder.editMode != 2131362675) {
            clipHolder.binding.clipView.setTimeScaleFactor(timeScaleFactor)
        }

        holder.refresh()

        this.view.layoutParams = (this.view.layoutParams as TimelineLayoutManager.LayoutParams).apply {
            this.setEndTime(holder.getEndTime())
        }

        val g = (holder.getStartTime() - holder.getInitialStartTime())

        val gt = (((if (g < 0) -50000 + g.toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds else 50000 + g.toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds) / 100000).toInt())

        holder.getDialog().showMessage(
            formatFrameNumber(
                gt,
                adapter.sceneHolder.scene.framesPerHundredSeconds,
                StringDecoder.decode(1155, "")
            )
        )
        val g1 = holder.getOutTime()

        val gt1 = (((if (g1 < 0) -50000 + g1.toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds else 50000 + g1.toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds) / 100000).toInt())

        holder.getDialog().showStatus(
            formatFrameNumber(
                gt1,
                adapter.sceneHolder.scene.framesPerHundredSeconds,
                StringDecoder.decode(-41, "")
            )
        )

        val s = holder.getDialog()

        s.showLabeledFields(
            2132020109,
            formatFrameNumber(
                ((if (holder.getStartTime() < 0) -50000 + holder.getStartTime().toLong() *
                        adapter.sceneHolder.scene.framesPerHundredSeconds else 50000 + holder.getStartTime().toLong() *
                        adapter.sceneHolder.scene.framesPerHundredSeconds) / 100000).toInt(),
                adapter.sceneHolder.scene.framesPerHundredSeconds, StringDecoder.decode(3, "")),
            2132019448,
            formatFrameNumber(
                ((if (holder.getInTime() < 0) -50000 + holder.getInTime().toLong() *
                        adapter.sceneHolder.scene.framesPerHundredSeconds else 50000 + holder.getInTime().toLong() *
                        adapter.sceneHolder.scene.framesPerHundredSeconds) / 100000).toInt(),
                adapter.sceneHolder.scene.framesPerHundredSeconds, StringDecoder.decode(495, "")),
            2132019016,
            formatFrameNumber(
                ((if (holder.getEndTime() < 0) -50000 + holder.getEndTime().toLong() *
                        adapter.sceneHolder.scene.framesPerHundredSeconds else 50000 + holder.getEndTime().toLong() *
                        adapter.sceneHolder.scene.framesPerHundredSeconds) / 100000).toInt(),
                adapter.sceneHolder.scene.framesPerHundredSeconds, StringDecoder.decode(1189, "")),
            2132019759,
            formatFrameNumber(
                ((if ((holder.getInTime() + (holder.getEndTime() -
                        holder.getStartTime())) < 0
                )   -50000 + (holder.getInTime() + (holder.getEndTime() -
                    holder.getStartTime())).toLong() *     adapter.sceneHolder.scene.framesPerHundredSeconds else 50000 +
                        (holder.getInTime() + (holder.getEndTime() -
                                holder.getStartTime())).toLong() *     adapter.sceneHolder.scene.framesPerHundredSeconds) / 100000)
                    .toInt(),
                adapter.sceneHolder.scene.framesPerHundredSeconds, StringDecoder.decode(969, "")),
            2132017774,
            formatFrameNumber(
                ((if ( (holder.getStartTime() - holder.getEndTime()) < 0)
                       -50000 +
                                (holder.getStartTime() -
                                        holder.getEndTime()).toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds
                        else
                        50000 +
                                (holder.getStartTime() -
                                        holder.getEndTime()).toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds) / 100000)
                    .toInt(),
                adapter.sceneHolder.scene.framesPerHundredSeconds, StringDecoder.decode(61, "")
            ),
            2132017450,
            formatFrameNumber(
                ((if ( (holder.getEndTime() - holder.getInitialEndTime()) < 0)
                       -50000 +
                                (holder.getEndTime() -
                                        holder.getInitialEndTime()).toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds
                        else
                        50000 +
                                (holder.getEndTime() -
                                        holder.getInitialEndTime()).toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds) / 100000)
                    .toInt(),
                adapter.sceneHolder.scene.framesPerHundredSeconds, StringDecoder.decode(6, "")
            )
        )

        val initialEnd = holder.getInitialEndTime()
        val initialEndFrame = ((if (initialEnd < 0) -50000 + initialEnd.toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds else 50000 + initialEnd.toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds) / 100000).toInt()
        val end = holder.getEndTime()
        val endFrame = ((if (end < 0) -50000 + end.toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds else 50000 + end.toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds) / 100000).toInt()

        layoutManager.onFrameEvent(
            FrameEvent.FrameSetChange(setOf(initialEndFrame), setOf(endFrame))
        )
    }
}
