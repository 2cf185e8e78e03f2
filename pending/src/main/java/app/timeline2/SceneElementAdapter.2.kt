package app.timeline2

import android.view.View
import com.prinovo.app.motion.activities.edit.widgets.FrameEvent
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import com.prinovo.app.motion.scene.formatFrameNumber
import text.StringTable
import util.StringDecoder

internal object TouchMessage : () -> String {
    override fun invoke(): String {
        return StringDecoder.decode("Efrngg*^|", 132)
    }
}

internal class TimelineDragFunction(
    private val drag: SceneElementAdapter.ElementDrag,
    private val trackView: TimelineLayoutManager,
    private val adapter: SceneElementAdapter,
    private val view: View
) : (Float, Float) -> Unit {
    override fun invoke(p1: Float, p2: Float) {
        applyDragDelta(x = p1, y = p2)
    }

    private fun applyDragDelta(x: Float, y: Float) {
        // Converts milliseconds to scene frames, rounding half away from zero
        fun msToFrames(ms: Int): Int {
            val fps = adapter.sceneHolder.scene.framesPerHundredSeconds
            val scaled = (ms.toLong() * fps) + if (ms >= 0) 50_000 else -50_000
            return (scaled / 100_000L).toInt()
        }

        // Keep the original duration
        val duration = drag.originalEndTime - drag.originalStartTime

        val pxPerSec = trackView.getPcmRangeActual()
        val deltaMs = ((x - drag.touchStartX) / pxPerSec.toFloat() * 1000f).toInt()

        // Proposed start from live drag
        val proposedStartMs = drag.originalStartTime + deltaMs

        // Snap the start to a scene frame boundary (truncating toward zero)
        val fps = adapter.sceneHolder.scene.framesPerHundredSeconds
        val frameIndexApprox = ((proposedStartMs.toLong() * fps) / 100_000L).toInt()
        val safeFps = if (fps > 0) fps else 1
        val nearestSceneStartMs = ((frameIndexApprox.toLong() * 100_000L) / safeFps.toLong()).toInt()

        drag.startTime = nearestSceneStartMs
        drag.endTime = duration + drag.startTime

        // Apply to the view so elements “stick” to frames
        val lp = view.layoutParams as TimelineLayoutManager.LayoutParams
        lp.setStartTime(drag.startTime)
        lp.setEndTime(drag.endTime)
        view.layoutParams = lp

        val dialog = drag.dialog
        val deltaFrames = msToFrames(drag.startTime - drag.originalStartTime)
        dialog.showMessage(
            formatFrameNumber(
                deltaFrames,
                adapter.sceneHolder.scene.framesPerHundredSeconds,
                StringTable.decode(1815, "")
            )
        )

        val ts = msToFrames(drag.startTime)
        dialog.showStatus(
            formatFrameNumber(
                ts,
                adapter.sceneHolder.scene.framesPerHundredSeconds,
                StringTable.decode(3, "")
            )
        )

        trackView.dispatchFrameEvent(FrameEvent.FrameSetChange(
            setOf(msToFrames(drag.originalStartTime), msToFrames(drag.originalEndTime)),
            setOf(msToFrames(drag.startTime), msToFrames(drag.endTime))
        ))
    }
}
