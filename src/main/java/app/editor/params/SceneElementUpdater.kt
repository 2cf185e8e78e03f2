/*
 * Builds a lens from the adapter's parameter map down to one parameter's Keyable<Float>.
 * PropertyPath.modify applies KeyableValueCopier, built with scene, element, fragment and value,
 * at that spot. The result is cast back to SceneElement.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.UserParameter
import app.lens.MapKeyLens
import app.lens.PropertyPath
import com.prinovo.app.motion.scene.Keyable
import kotlin.reflect.KProperty1

/**
 * Writes the given float value into the parameter's keyable value of a [SceneElement].
 */
class SceneElementUpdater(
    private val adapter: ParameterEditorFragment.ParameterAdapter,
    private val parameter: UserParameter,
    private val fragment: ParameterEditorFragment,
    private val value: Float
) : Function2<Scene, SceneElement, SceneElement> {
    override fun invoke(scene: Scene, element: SceneElement): SceneElement {
        val lens = adapter.paramLens
        // The name is the map key; the zero-valued KeyableUserParameterValue is MapKeyLens's last
        // argument.
        val entry = parameter.name to KeyableUserParameterValue(0.0f)
        // The !! throws if the lens type's first argument is a star projection.
        val valueLens = MapKeyLens(
            SceneElement::class,
            lens.getType().arguments[0].type!!,
            lens,
            entry.first,
            entry.second
        )
        // Unchecked, so nothing is verified at runtime.
        @Suppress("UNCHECKED_CAST")
        val property = FloatValueProperty as KProperty1<KeyableUserParameterValue, Keyable<Float>>
        return PropertyPath(SceneElement::class, property.returnType, valueLens, property)
            .modify(element, KeyableValueCopier(scene, element, fragment, value)) as SceneElement
    }
}
