/*
 * Rescales the element's speed map to the other element's span. It measures each element's source
 * duration from progress 0 to 1 with SpeedKeyframes.sourceTimeAt. It then retimes the element's
 * own speed map by their ratio.
 */
package app.preset

import app.editor.params.SpeedKeyframes
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyAdjustingTime

private class SpeedMapRetimer(
    private val element: SceneElement,
    private val otherElement: SceneElement
) : (Keyable<Float>) -> Keyable<Float> {

    override fun invoke(keyable: Keyable<Float>): Keyable<Float> {
        val originalDur = SpeedKeyframes.sourceTimeAt(
            element,
            1f
        ) - SpeedKeyframes.sourceTimeAt(
            element,
            0f
        )
        val targetDur = SpeedKeyframes.sourceTimeAt(
            otherElement,
            1f
        ) - SpeedKeyframes.sourceTimeAt(
            otherElement,
            0f
        )
        // Each time t becomes targetDur·t/originalDur: with an original of 4 and a target of 2,
        // t=3 maps to 1.5. If originalDur is 0, Float division gives infinity or NaN.
        return element.speedMap.copyAdjustingTime(SpeedScaleFunction(targetDur, originalDur))
    }
}
