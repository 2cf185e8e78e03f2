/*
 * Builds a lens path from the adapter's element references down to one named quaternion parameter
 * of a visual effect. It then returns a copy of the element with both changes applied. The locally
 * applied flag is set first, and the quaternion is modified on that result, so one element carries
 * both changes.
 */
package app.editor.params

import app.lens.PropertyPath
import com.prinovo.app.motion.activities.edit.fragments.QuaternionBindException
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.UserParameter
import app.lens.MapKeyLens
import app.lens.PropertyLens

/**
 * Returns a new SceneElement with the effect marked as locally applied and the quaternion parameter
 * set to the given value at the current time.
 */
class QuaternionParameterUpdate(val adapter: EffectSettingsFragment.ParamAdapter, val parameter: UserParameter, val effectsEditor: EffectSettingsFragment, val quaternion: Quaternion) : (Scene, SceneElement) -> SceneElement? {
    override fun invoke(p1: Scene, p2: SceneElement): SceneElement? {
        try {
            val locallyApplied = PropertyPath(SceneElement::class, SwitchLocallyAppliedLens.returnType, adapter.elementRefs, SwitchLocallyAppliedLens)
            val parameters = PropertyPath(SceneElement::class, VisualEffectParametersLens.returnType, adapter.elementRefs, VisualEffectParametersLens)
            // Lens onto the value stored under the parameter's name
            val entry = parameter.name to KeyableUserParameterValue(0f)
            // For Map<String, KeyableUserParameterValue>, arguments[0] is the key type String. The
            // `!!` throws if that argument is a star projection.
            val paramValue = MapKeyLens(SceneElement::class, parameters.getType().arguments[0].type!!, parameters, entry.first, entry.second)
            val updateValue = PropertyPath(SceneElement::class, QuatValueLens.returnType, paramValue, QuatValueLens)

            // When QuaternionKeyableUpdate returns null, `?: it` keeps the old keyable, so the
            // element still comes back with the flag set.
            return updateValue.modify(locallyApplied.set(p2, true)) { QuaternionKeyableUpdate(p1, p2, effectsEditor, quaternion)(it) ?: it }
        } catch( ex: QuaternionBindException) {
            return null
        }
    }
}
