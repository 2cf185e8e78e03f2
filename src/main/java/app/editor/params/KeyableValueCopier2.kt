/*
 * Returns a copy of a float keyable that holds the given value at the element's fractional time.
 */
package app.editor.params

import app.motion.time.SceneHelpers
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyWithValueForTime

internal class KeyableValueCopier2(
    private val scene: Scene,
    private val element: SceneElement,
    private val fragment: BorderAndShadowFragment,
    private val value: Float
) : (Keyable<Float>) -> Keyable<Float> {

    override fun invoke(keyable: Keyable<Float>): Keyable<Float> {
        // The time is read from the fragment on each call rather than at construction, so it
        // reflects the time at invocation.
        return keyable.copyWithValueForTime(
            scene, element, SceneHelpers.getElementFractionalTime(fragment), value
        )
    }
}
