/*
 * Wraps one float so that scene-update code can take it as a (Scene, SceneElement) -> SceneElement
 * function. Applying it keys that float into the lens target at the element's current fractional
 * time.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyWithValueForTime
import app.motion.time.SceneHelpers
import app.lens.Lens

internal class FloatKeyableSetter(
    private val lens: Lens<SceneElement, Keyable<Float>>,
    private val helper: CameraBindingHelper,
    private val value: Float
) : (Scene, SceneElement) -> SceneElement {

    /**
     * If the lens modify yields null, the element is returned unchanged instead of null.
     */
    override fun invoke(scene: Scene, element: SceneElement): SceneElement = applyToElement(scene, element)

    // Stores the value on the element's keyable at the current time
    fun applyToElement(scene: Scene, element: SceneElement): SceneElement =
        lens.modify(element) { keyable ->
            copyWithValueForTime(
                keyable,
                scene,
                element,
                SceneHelpers.getElementFractionalTime(helper),
                value
            )
        } ?: element
}
