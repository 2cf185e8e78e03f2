/*
 * Rewrites one user parameter's rotation on the selected element from a single integer input and
 * keeps every listener's label in step with it. The instance is itself an (Int) -> Unit, so it can
 * be passed wherever an integer callback is expected. Each call goes through updateLabel, which
 * builds a lens path, converts the input through the activated listener, relabels, and then writes
 * the result back through SceneHelpers.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.UserParameter
import app.motion.time.SceneHelpers
import app.lens.MapKeyLens
import app.lens.PropertyPath
import kotlin.math.roundToInt

class ParamLabelUpdater(
    private val helper: EffectsEditor.BindingHelper,
    private val parameter: UserParameter,
    private val editor: EffectsEditor,
    private val listeners: List<ItemClickListener>
) : (Int) -> Unit {
    // Applies the value to the activated component, refreshes every label and stores the new rotation.
    fun updateLabel(value: Int) {
        val elementLens = helper.elementRefs
        val paramsProperty = EffectParamsLens
        // The path runs from the element refs to the effect parameters, then to the map entry
        // keyed by parameter.name; a missing key defaults to a zero-valued
        // KeyableUserParameterValue.
        val paramsLens = PropertyPath(SceneElement::class, paramsProperty.returnType, elementLens, paramsProperty)
        val entry = parameter.name to KeyableUserParameterValue(0.0f)
        val valueLens = MapKeyLens(SceneElement::class, paramsLens.getType().arguments[0].type!!, paramsLens, entry.first, entry.second)
        val quatProperty = QuatValueLens
        val quatLens = PropertyPath(SceneElement::class, quatProperty.returnType, valueLens, quatProperty)
        if (SceneHelpers.getFragmentSelectedElement(editor) == null) return
        val rotation: Quaternion = helper.rotation
        // single throws unless exactly one listener's text view is activated.
        val activeListener = listeners.single { it.textView.isActivated }
        val updated = activeListener.valueUpdater(rotation, value.toFloat()) as Quaternion
        listeners.forEach { listener ->
            val getter = listener.valueGetter
            listener.textView.text = getter.invoke(updated).roundToInt().toString()
        }
        SceneHelpers.updateSceneElement(editor, SceneElementUpdater(helper, quatLens, editor, updated))
    }
    override fun invoke(p1: Int) = updateLabel(p1)
}
