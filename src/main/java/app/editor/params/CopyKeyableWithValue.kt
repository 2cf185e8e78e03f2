/*
 * Maps an existing offset keyable to a copy that holds the stored vector at the element's
 * fractional time. ApplyOffsetToElement passes it to Lens.modify as the transform.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.copyWithValueForTime
import app.motion.time.getElementFractionalTime

internal class CopyKeyableWithValue(
    private val scene: Scene,
    private val element: SceneElement,
    private val fragment: BorderAndShadowFragment,
    private val vector: Vector2D
) : Function1<Keyable<Vector2D>, Keyable<Vector2D>> {

    /**
     * The time comes from the fragment at the moment of the call, not from the keyable, and the
     * scene and element are forwarded to copyWithValueForTime.
     */
    override fun invoke(startOffset: Keyable<Vector2D>): Keyable<Vector2D> {
        return startOffset.copyWithValueForTime(
            scene,
            element,
            fragment.getElementFractionalTime(),
            vector
        )
    }

}
