/*
 * Applies a drag listener's time range to a scene element and stores the result in the adapter's
 * scene holder. It either rescales the keyframe timing or the speed map by the ratio of the old
 * length to the new one.
 */
package app.timeline2

import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyAdjustingKeyframeTiming
import com.prinovo.app.motion.scene.copyAdjustingFloatValue

internal class ElementSpeedApplier(private val dragListener: KeyframeDragListener, private val adapter: SceneElementAdapter) : (SceneElement) -> Unit {
    override fun invoke(element: SceneElement) {
        val duration = element.endTime - element.startTime
        val span = dragListener.endTime - dragListener.startTime
        // For example, an element running 0 to 2000 dragged to 0 to 1000 gives a ratio of 2.0; a
        // zero span gives an infinite or NaN ratio.
        val ratio = duration.toFloat() / span.toFloat()
        if (ratio.isInfinite() || ratio.isNaN()) {
            // nothing to rescale
        } else if (adapter.sceneHolder.editMode != 2131362675 && duration > 0) {
            // stretch the keyframe timing to the new span
            if (span >= 0) {
                adapter.sceneHolder.update(element.copyAdjustingKeyframeTiming(FloatScaler(ratio)).copy(
                    startTime = dragListener.startTime,
                    endTime = dragListener.endTime,
                    inTime = dragListener.inTime,
                    outTime = dragListener.outTime
                ))
            }
        } else {
            // keep the timing and adjust the speed map instead
            val speedMap = copyAdjustingFloatValue(element.speedMap, FloatScaler(ratio))
            adapter.sceneHolder.update(element.copy(
                startTime = dragListener.startTime,
                endTime = dragListener.endTime,
                speedMap = speedMap
            ))
        }
    }
}
