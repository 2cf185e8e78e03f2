/*
 * Records a picked color as a keyframe of one effect parameter. Lenses lead from the element
 * through the helper's effect lens to this parameter's entry and its color keyable. The effect is
 * flagged as locally applied, then the color is written at the editor's current element time.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.copyWithValueForTime
import com.prinovo.app.motion.scene.toSolidColor
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import app.motion.time.getElementFractionalTime
import app.lens.MapKeyLens
import app.lens.PropertyPath

/**
 * ColorPickListener hands instances to editor.updateSceneElement; the Int color becomes a
 * SolidColor only when the update is invoked.
 */
internal class ColorKeyframeUpdate(val helper: EffectsEditor.BindingHelper, val param: UserParameter, val editor: EffectsEditor, val color: Int) : (Scene, SceneElement) -> SceneElement {
    override fun invoke(scene: Scene, element: SceneElement): SceneElement {
        // Marks the effect as locally applied on the element
        val locallyApplied = KeyableVisualEffectRef::locallyApplied
        val locallyAppliedLens = PropertyPath(
            SceneElement::class,
            locallyApplied.returnType,
            helper.effectLens(),
            locallyApplied
        )

        val parameters = KeyableVisualEffectRef::parameters
        // MapKeyLens takes its value type from the first type argument of this lens's type, and
        // the !! throws if that argument is a star projection.
        val parametersLens = PropertyPath(
            SceneElement::class,
            parameters.returnType,
            helper.effectLens(),
            parameters
        )

        // Entry of this parameter inside the effect's parameter map
        val parameterLens = MapKeyLens(
            SceneElement::class,
            parametersLens.getType().arguments[0].type!!,
            parametersLens,
            param.name
        )

        val colorValue = KeyableUserParameterValue::colorValue
        val pathToColorValues = PropertyPath(
            SceneElement::class,
            colorValue.returnType,
            parameterLens,
            colorValue
        )

        // modify runs on the element this set returns, so the flag is carried into the color edit,
        // while copyWithValueForTime still receives the original element.
        val appliedElement = locallyAppliedLens.set(element, true)
        return pathToColorValues.modify(appliedElement) { keyable: Keyable<SolidColor> ->
            keyable.copyWithValueForTime(scene, element, getElementFractionalTime(editor), color.toSolidColor())
        }
    }

}
