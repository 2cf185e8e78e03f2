/*
 * Turns a new integer input into an edit of one component of the selected element's vec3 user
 * parameter. A lens chain runs from the effect through its parameters map and the named entry to
 * that vector, which is read at the current time. The activated column's valueUpdater replaces one
 * component, every column then shows its rounded component, and the new vector is written back
 * through updateSelectedElement.
 */
package app.editor.params

import app.editor.currentTime
import app.editor.selectedElement
import app.editor.updateSelectedElement
import app.lens.MapKeyLens
import app.lens.MyLensForProperty
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.valueAtTime
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import kotlin.math.roundToInt

internal class KeyframeTextUpdater(
    private val helper: EffectsEditor.BindURIHelper,
    private val parameter: UserParameter,
    private val editor: EffectsEditor,
    private val columns: List<ColumnHolder>
) : Function1<Int, Unit> {
    // Applies the new value to the activated vector component, refreshes every
    // component's text and writes the updated vector back to the selected element.
    fun updateTexts(newValue: Int) {
        val effectLens = helper.effectLens()
        val parametersProperty = KeyableVisualEffectRef::parameters
        val parametersLens = MyLensForProperty(SceneElement::class, parametersProperty.returnType, effectLens, parametersProperty)
        val pair = parameter.name to KeyableUserParameterValue(0.0f)
        // The map's value type comes from the parameters lens type's first argument; the !! throws
        // if that argument is a star projection.
        val type = parametersLens.getType().arguments[0].type!!
        val paramLens = MapKeyLens(SceneElement::class, type, parametersLens, pair.first, pair.second)
        val valueProperty = KeyableUserParameterValue::vec3DValue
        val valueLens = MyLensForProperty(SceneElement::class, valueProperty.returnType, paramLens, valueProperty)
        // With no selected element nothing is read or written and no text changes.
        val element = selectedElement(editor) ?: return
        val keyable = valueLens.get(element) as Keyable<*>
        val time = element.fractionalTime(currentTime(editor))
        val value = keyable.valueAtTime(time) as Vector3D
        // single throws unless exactly one column's text view is activated.
        val active = columns.single { it.textView.isActivated }
        val updated = active.valueUpdater.invoke(value, newValue.toFloat())
        for (column in columns) {
            val textView = column.textView
            val valuePrinted = column.valueGetter.invoke(updated)
            // Display only is rounded, so 12.5 shows as 13 while the written vector keeps 12.5.
            val text = valuePrinted.roundToInt().toString()
            textView.text = text
        }
        updateSelectedElement(editor, Segment_BReader(helper, valueLens, editor, updated))
    }

    override fun invoke(newValue: Int) {
        updateTexts(newValue)
    }
}
