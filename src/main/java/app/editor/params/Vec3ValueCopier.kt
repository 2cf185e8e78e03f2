/*
 * Produces the keyable vector that a hue disc edit stores. copyWithValueForTime receives the
 * keyable, the scene, the element, the fractional element time that SceneHelpers reads from the
 * fragment, and the new Vector3D; its result is returned as is.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bindMulti$3$wireHueDisc$1$1$ParseException`
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.copyWithValueForTime
import app.motion.time.SceneHelpers

/** Sets the vector as the keyable's value at the fragment's current element time. */
internal class Vec3ValueCopier(private val scene: Scene, private val element: SceneElement, private val binder: ParameterEditorFragment, private val vector: Vector3D) : Function1<Keyable<Vector3D>, Keyable<Vector3D>?> {
    override fun invoke(keyable: Keyable<Vector3D>): Keyable<Vector3D>? {
        try {
            // The time is looked up on each invocation rather than at construction, and null is
            // returned only when the caught exception type is thrown.
            return copyWithValueForTime(keyable, scene, element, SceneHelpers.getElementFractionalTime(binder), vector)
        } catch (e: `LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bindMulti$3$wireHueDisc$1$1$ParseException`) {
            return null
        }
    }
}
