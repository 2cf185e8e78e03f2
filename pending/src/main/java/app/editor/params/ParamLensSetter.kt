/*
 * Builds a function of scene and element that returns a copy of the element with its effect marked
 * locally applied and one parameter's map entry updated through CheckboxMapUpdater. Two property
 * paths are composed from the adapter's element refs and the Checkbox lenses. The element returned
 * by set is passed to modify, so both changes land on the same result.
 */
package app.editor.params

import app.lens.PropertyPath
import com.prinovo.app.motion.activities.edit.fragments.EffectToggleIOException
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.userparam.UserParameter
import kotlin.jvm.functions.Function2
import app.lens.PropertyLens

internal class ParamLensSetter(
    private val adapter: EffectSettingsFragment.ParamAdapter,
    private val parameter: UserParameter,
    private val holder: EffectSettingsFragment.ParamAdapter.ParamViewHolder
) : Function2<Scene, SceneElement, SceneElement?> {

    override fun invoke(scene: Scene, element: SceneElement): SceneElement? {
        return try {
            // Both paths are rebuilt on every call, so they use the element refs the adapter holds
            // at invocation time.
            val locallyApplied = PropertyPath(SceneElement::class, CheckboxLocallyAppliedLens.returnType, adapter.getElementRefs(), CheckboxLocallyAppliedLens)
            val parameters = PropertyPath(SceneElement::class, CheckboxParametersLens.returnType, adapter.getElementRefs(), CheckboxParametersLens)
            // Mark the effect as locally applied before updating its parameters
            val applied = locallyApplied.set(element, true) as SceneElement
            parameters.modify(applied, CheckboxMapUpdater(parameter, holder)) as SceneElement
        } catch (e: EffectToggleIOException) {
            null
        }
    }
}
