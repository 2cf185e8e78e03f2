/*
 * Produces the keyable float that an edit stores. copyWithValueForTime receives the keyable, the
 * scene, the element, the fractional element time that SceneHelpers reads from the fragment, and
 * the new float; its result is returned as is.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$19$1$Exception`
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyWithValueForTime
import app.motion.time.SceneHelpers

/** Sets the float as the keyable's value at the fragment's current element time. */
internal class FloatValueCopier(private val scene: Scene, private val element: SceneElement, private val binder: ParameterEditorFragment, private val value: Float) : Function1<Keyable<Float>, Keyable<Float>?> {
    override fun invoke(keyable: Keyable<Float>): Keyable<Float>? {
        try {
            // The time is read when the copier runs, not when it is built, and null is returned
            // only for the caught exception type.
            return copyWithValueForTime(keyable, scene, element, SceneHelpers.getElementFractionalTime(binder), value)
        } catch (e: `LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$19$1$Exception`) {
            return null
        }
    }
}
