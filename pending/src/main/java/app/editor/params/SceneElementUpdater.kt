package app.editor.params

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.UserParameter
import app.lens.MapKeyLens
import app.editor.params.PropertyImpl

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
        val lens = adapter.parameterLens()
        val entry = parameter.name to KeyableUserParameterValue(0.0f)
        val valueLens = MapKeyLens(
            SceneElement::class,
            lens.valueType().arguments[0].type!!,
            lens,
            entry.first,
            entry.second
        )
        val property = FloatValueProperty.instance
        return PropertyImpl(SceneElement::class, property.returnType, valueLens, property)
            .modify(element, KeyableValueCopier(scene, element, fragment, value)) as SceneElement
    }
}
