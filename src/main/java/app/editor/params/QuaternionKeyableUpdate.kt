/*
 * A function object that writes a quaternion into an existing keyable at the effect editor's
 * current element time. It returns the new keyable, or null when binding throws
 * QuaternionBindException.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.QuaternionBindException
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyWithValueForTime
import app.motion.time.getElementFractionalTime

class QuaternionKeyableUpdate(val scene: Scene, val element: SceneElement, val effectsEditor: EffectSettingsFragment, val quaternion: Quaternion) : (Keyable<Quaternion>)->Keyable<Quaternion>? {
    override fun invoke(prev: Keyable<Quaternion>): Keyable<Quaternion>? {
        try {
            // The fractional time is read from the editor on each call, not stored at
            // construction, so repeated calls follow the editor's current time.
            return prev.copyWithValueForTime(scene, element, effectsEditor.getElementFractionalTime(), quaternion)
        } catch (ex: QuaternionBindException) {
            // Returning null instead of rethrowing lets QuaternionParameterUpdate keep the
            // previous keyable in place.
            return null
        }
    }
}
