/*
 * Writes a hue disc's three-component value as a keyframe. Lenses lead from the element through
 * the adapter's effect lens to the disc's entry in the parameter map and then to its vec3 value.
 * The effect is flagged as locally applied on the element, and KeyableVector3DUpdate then sets the
 * value at the editor's current element time.
 */
package app.editor.params

import app.lens.MapKeyLens
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.UserParameter
import app.lens.PropertyPath

internal class HueDiscKeyframeUpdate(val helper: EffectSettingsFragment.ParamAdapter, val disc: UserParameter.HueDisc, val editor: EffectsEditor, val value: Vector3D) : (Scene, SceneElement) -> SceneElement {
    override fun invoke(scene: Scene, element: SceneElement): SceneElement {
        // Marks the effect as locally applied on the element
        val locallyAppliedLens = PropertyPath(
            SceneElement::class,
            KeyableLocallyAppliedProperty.returnType,
            helper.effectLens(),
            KeyableLocallyAppliedProperty
        )

        // The map is reached through SwitchValueLens, not the parameters property. MapKeyLens
        // takes the first type argument of this lens's type, and the !! throws on a star
        // projection.
        val parametersLens = PropertyPath(
            SceneElement::class,
            SwitchValueLens.returnType,
            helper.effectLens(),
            SwitchValueLens
        )

        // Entry of the hue disc inside the effect's parameter map, created with a zero value when missing
        val defaultEntry = disc.name to KeyableUserParameterValue(0.0f)
        val parameterLens = MapKeyLens(
            SceneElement::class,
            parametersLens.getType().arguments[0].type!!,
            parametersLens,
            defaultEntry.first,
            defaultEntry.second
        )

        val pathToHueDiscValues = PropertyPath(
            SceneElement::class,
            KeyableVec3ValueProperty.returnType,
            parameterLens,
            KeyableVec3ValueProperty
        )

        val appliedElement = locallyAppliedLens.set(element, true)
        return pathToHueDiscValues.modify(appliedElement, KeyableVector3DUpdate(scene, element, editor, value))
    }

}
