/*
 * Handles a drag move on a keyframe by turning the pointer's horizontal offset into milliseconds,
 * snapping the new time to the middle of a frame and storing it on the holder as a 0–1 fraction of
 * its initial time span. It then shows the resulting scene frame in the holder's dialog, marks
 * that frame in the layout manager and redraws the list and keyframe view. The holder's initial
 * times and downRawX must be set before invoke; y is unused.
 */
package app.timeline2

import androidx.recyclerview.widget.RecyclerView
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import com.prinovo.app.motion.activities.edit.widgets.FrameEvent
import com.prinovo.app.motion.scene.formatFrameNumber
import com.prinovo.app.motion.scene.sceneTimeFromLocalTime
import app.logging2.TaggedLog
import util.StringDecoder

internal class KeyframeDragUpdater(
    val editKeyframe: Float,
    val holder: KeyframeDragListener,
    val layoutManager: TimelineLayoutManager,
    val adapter: SceneElementAdapter,
    val keyframeIndex: Int,
    val list: RecyclerView,
    val detail: TimelineClipViewHolder,
) : Function2<Float, Float, Unit> {
    override fun invoke(x: Float, y: Float) {
        // Time of the edited keyframe before the drag, taken from its position
        // within the holder's initial time span

        // 1. keyframe time (in ms)
        val widthMs = holder.initialEndTime - holder.initialStartTime

        // editKeyframe is a fraction of the span, so 0.5 over 1000–3000 ms gives 2000.
        val centerTimeMs = (editKeyframe * widthMs + holder.initialStartTime).toInt()

        // 2. drag delta (in ms)
        val draggedX = (x - holder.downRawX)
        // Dividing by pixelsPerSecond gives seconds, and multiplying by 1000 gives milliseconds.
        val ms = ((draggedX / layoutManager.pixelsPerSecond) * 1000.0f).toInt()
        val newTime = centerTimeMs + ms
        val framesPerHundredSeconds = adapter.sceneHolder.scene.framesPerHundredSeconds
        // With framesPerHundredSeconds 3000, a time of 1010 ms gives 1010*3000/100000 = 30 frames.
        val newGlobalFrames = (newTime.toLong() * framesPerHundredSeconds / 100000L).toInt()

        // 3. snap to the middle of the frame
        val newGlobalMs = ((newGlobalFrames.toLong() * 100000L + 50000L) / Math.max(1, framesPerHundredSeconds)).toInt()

        // 4. convert back to a fraction of the holder's time span
        holder.selectedKeyframeTime = ((newGlobalMs - holder.initialStartTime).toFloat() / (holder.initialEndTime - holder.initialStartTime)).coerceIn(0.0f, 1.0f)

        // This throws if adapter.element is null.
        val localGlobalMs = sceneTimeFromLocalTime(adapter.element!!, holder.selectedKeyframeTime)
        val localGlobalFrames = (localGlobalMs.toLong() * adapter.sceneHolder.scene.framesPerHundredSeconds / 100000L).toInt()
        holder.dialog.showStatus(formatFrameNumber(localGlobalFrames, adapter.sceneHolder.scene.framesPerHundredSeconds, StringDecoder.decode("", -26)) + StringDecoder.decode("", 2145) + String.format(StringDecoder.decode("", 102), holder.selectedKeyframeTime * 100) + StringDecoder.decode("", 168))
        // The frame count here is offset by keyframeIndex.
        holder.dialog.showMessage(formatFrameNumber(localGlobalFrames - keyframeIndex, adapter.sceneHolder.scene.framesPerHundredSeconds, StringDecoder.decode("", 4)))
        layoutManager.applyFrameEvent(FrameEvent.FrameMarker(localGlobalFrames))
        list.invalidate()
        // The label is built from the time before the drag, not the snapped time.
        TaggedLog.on(holder, FrameLabelBuilder(centerTimeMs, holder))
        detail.keyframeView.setEditKeyframe(editKeyframe)
        detail.keyframeView.invalidate()
    }
}
