/*
 * Wraps copyWithValueForTime as a Keyable<Float> transform for the given scene, element and time,
 * with the element's fractional time taken from the editor.
 */
package app.editor.params

import app.motion.time.SceneHelpers
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyWithValueForTime

class CopyKeyableWithValueForTimeLambda(val scene: Scene, val element: SceneElement, val gh: EffectsEditor, val time: Float) : (Keyable<Float>) -> Keyable<Float> {
    override fun invoke(it: Keyable<Float>): Keyable<Float>  {
        return copyWithValueForTime(it, scene, element, SceneHelpers.getElementFractionalTime(gh), time)
    }
}
