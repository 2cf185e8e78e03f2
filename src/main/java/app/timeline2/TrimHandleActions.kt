package app.timeline2

import android.view.View
import android.widget.ImageView
import app.motion.time.DisplayMode
import app.motion.time.NullMessageDialog
import app.motion.time.findActivity
import app.motion.time.hostSettings
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.edit.widgets.FrameEvent
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import com.prinovo.app.motion.scene.formatFrameNumber
import com.prinovo.app.motion.scene.nestedSceneSpeedFactor
import kotlin.math.roundToInt

/** Frame of [time] at [fphs], rounding half away from zero. */
private fun frameOf(time: Int, fphs: Int): Int = ((time.toLong() * fphs + if (time < 0) -50000 else 50000) / 100000).toInt()

/**
 * The right trim handle held: the mirror of [TimelineFrameLabelAction] for the clip's end. Dims
 * the handle, lifts the clip and shows the end's frame.
 */
internal class TimelineElementUpdater(
    private val handles: List<ImageView>,
    private val view: View,
    private val drag: KeyframeDragListener,
    private val adapter: SceneElementAdapter,
    private val manager: TimelineLayoutManager
) : () -> Unit {
    override fun invoke() {
        handles[1].alpha = 0.5f
        view.translationZ = 10f
        handles[1].translationZ = 11f
        drag.dialog = view.findActivity()?.hostSettings ?: NullMessageDialog
        drag.dialog.showIcon(R.drawable.icon_timing)
        drag.dialog.setMode(DisplayMode.DETAILED)
        val fps = adapter.sceneHolder.scene.framesPerHundredSeconds
        drag.dialog.showStatus(formatFrameNumber(frameOf(drag.initialEndTime, fps), fps, ""))
        manager.applyFrameEvent(FrameEvent.FrameSetChange(setOf(frameOf(drag.initialEndTime, fps)), setOf(frameOf(drag.initialEndTime, fps))))
    }
}

/**
 * The left trim handle dragged: the mirror of [TimeScaleLambda] for the clip's start. The start
 * follows the finger on whole frames and stays a frame before the end; media skips what is cut.
 */
internal class TimelineSyncAction(
    private val adapter: SceneElementAdapter,
    private val drag: KeyframeDragListener,
    private val manager: TimelineLayoutManager,
    private val view: View,
    private val clipHolder: TimelineClipViewHolder
) : (Float, Float) -> Unit {
    override fun invoke(rawX: Float, rawY: Float) {
        val element = adapter.element ?: return
        val fps = maxOf(1, adapter.sceneHolder.scene.framesPerHundredSeconds)
        val dragged = drag.initialStartTime + ((rawX - drag.downRawX) / manager.pixelsPerSecond * 1000f).toInt()
        val snapped = (((dragged.toLong() * fps / 100000) * 100000) / fps).toInt()
        drag.startTime = minOf(snapped, drag.endTime - 100000 / fps)
        drag.inTime = maxOf(0, element.inTime + ((drag.startTime - element.startTime) * element.nestedSceneSpeedFactor).roundToInt())
        clipHolder.keyframeView.timeScaleFactor = (element.endTime - element.startTime).toFloat() / (drag.endTime - drag.startTime)
        drag.refresh()
        view.layoutParams = (view.layoutParams as TimelineLayoutManager.LayoutParams).apply { startTime = drag.startTime }
        drag.dialog.showStatus(formatFrameNumber(frameOf(drag.startTime, fps), fps, ""))
        manager.applyFrameEvent(FrameEvent.FrameSetChange(setOf(frameOf(drag.initialStartTime, fps)), setOf(frameOf(drag.startTime, fps))))
    }
}
