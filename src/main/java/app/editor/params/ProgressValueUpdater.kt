/*
 * Builds a function of scene and element that marks the effect locally applied and writes progress
 * into the named parameter's float keyable. Lenses are chained from the element refs to the
 * parameters map, then to the entry keyed by parameter.name, then to its float value.
 * KeyableValueUpdate performs the actual keyframe write.
 */
package app.editor.params

import app.lens.PropertyPath
import app.lens.MapKeyLens
import com.prinovo.app.motion.activities.edit.fragments.ProgressChangedParseException
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.UserParameter
import app.lens.PropertyLens

internal class ProgressValueUpdater(
    private val adapter: EffectSettingsFragment.ParamAdapter,
    private val parameter: UserParameter,
    private val fragment: EffectSettingsFragment,
    private val progress: Float
) : Function2<Scene, SceneElement, SceneElement?> {

    override fun invoke(scene: Scene, element: SceneElement): SceneElement? {
        return try {
            val locallyApplied = PropertyPath(SceneElement::class, SwitchLocallyAppliedLens.returnType, adapter.getElementRefs(), SwitchLocallyAppliedLens)
            val parameters = PropertyPath(SceneElement::class, SwitchValueLens.returnType, adapter.getElementRefs(), SwitchValueLens)
            // Entry for this parameter, defaulting to a zero value when missing
            val entry = parameter.name to KeyableUserParameterValue(0f)
            // The map's value type is taken from the first type argument of the parameters path
            // type; the !! throws if that argument is a star projection.
            val entryType = parameters.getType().arguments[0].type!!
            val parameterValue = MapKeyLens(SceneElement::class, entryType, parameters, entry.first, entry.second)
            val floatValue = PropertyPath(SceneElement::class, FloatValueLens.instance.returnType, parameterValue, FloatValueLens.instance)
            val applied = locallyApplied.set(element, true) as SceneElement
            // KeyableValueUpdate receives the original element rather than the applied copy, and a
            // null from it keeps the existing keyable unchanged.
            floatValue.modify(applied) { KeyableValueUpdate(scene, element, fragment, progress)(it) ?: it } as SceneElement
        } catch (e: ProgressChangedParseException) {
            null
        }
    }
}
