/*
 * Holds the scene, element and value fixed, and is passed as a modifier to a lens. The time is
 * read from the fragment through SceneHelpers on each invoke, not at construction. A copier reused
 * after the current time changes therefore writes at the new time.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyWithValueForTime
import app.motion.time.SceneHelpers

/**
 * Copies a [Keyable] with the given value set at the fragment's current element time.
 */
class KeyableValueCopier(
    private val scene: Scene,
    private val element: SceneElement,
    private val fragment: ParameterEditorFragment,
    private val value: Float
) : Function1<Keyable<Float>, Keyable<Float>> {
    override fun invoke(keyable: Keyable<Float>): Keyable<Float> {
        return keyable.copyWithValueForTime(
            scene,
            element,
            SceneHelpers.getElementFractionalTime(fragment),
            value
        )
    }
}
