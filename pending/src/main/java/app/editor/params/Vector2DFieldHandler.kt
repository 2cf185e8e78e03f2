/*
 * Handles edits to one coordinate of a point parameter. Each call takes the new number, reads the
 * selected element's current point through a lens, and replaces the edited axis. It then shows
 * both axes in the two text views and writes the point back as a keyed value. The lens is rebuilt
 * on every call from the adapter's parameter lens, a map-key lens on the parameter name, and the
 * VectorValueProperty reference. If no element is selected, the call returns before any view or
 * scene changes.
 */
package app.editor.params

import app.lens.PropertyPath
import app.lens.MapKeyLens
import androidx.appcompat.widget.AppCompatTextView
import app.editing.getCurrentTime
import app.motion.time.getElementFractionalTime
import app.editing.getSelectedElement
import app.editing.updateSceneElement
import app.lens.PropertyLens
import com.prinovo.app.motion.activities.edit.fragments.`LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$13$1$Exception`
import com.prinovo.app.motion.activities.edit.fragments.`LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$13$ParseException`
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.copyWithValueForTime
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.valueAtTime
import kotlin.math.roundToInt

internal class Vector2DFieldHandler(private val adapter: ParameterEditorFragment.ParameterAdapter,
                                    private val parameter: UserParameter,
                                    private val fragment: ParameterEditorFragment,
                                    private val xView: AppCompatTextView,
                                    private val yView: AppCompatTextView) : Function1<Number, Unit> {
    override fun invoke(changedValue: Number) {
        try {
            // Number.toInt truncates a fractional input toward zero, so 12.7 becomes 12.
            val coordinate = changedValue.toInt()
            // Lens from the element to this parameter's point value, falling back to the parameter's default
            val paramLens = adapter.paramLens
            // This cast succeeds only when the parameter is a UserParameter.Point.
            val entry = parameter.name to KeyableUserParameterValue((parameter as UserParameter.Point).defaultValue)
            val entryLens = MapKeyLens(SceneElement::class, paramLens.getType().arguments[0].type!!, paramLens, entry.first, entry.second)
            val valueLens = PropertyPath(SceneElement::class, VectorValueProperty!!.returnType, entryLens, VectorValueProperty)
            val selectedElement = getSelectedElement(fragment) ?: return
            @Suppress("UNCHECKED_CAST")
            val curValue = valueLens.get(selectedElement) as Keyable<Vector2D>
            val curPoint = valueAtTime(curValue, fractionalTime(selectedElement, getCurrentTime(fragment)))
            // The activated view decides which axis is replaced. With x activated, input 12 and
            // current point (3.4, 5.6), the result is (12.0, 5.6).
            val drawValue = if (xView.isActivated)
                Vector2D(coordinate.toFloat(), curPoint.y)
            else
                Vector2D(curPoint.x, coordinate.toFloat())
            // Update value text views
            xView.text = drawValue.x.roundToInt().toString()
            // roundToInt shows that point as 12 and 6.
            yView.text = drawValue.y.roundToInt().toString()

            // The write goes through the same lens and stores drawValue at the time that
            // getElementFractionalTime reports. If the named exception is raised inside, the
            // modify lambda yields null.
            updateSceneElement(fragment) { scene, element ->
                valueLens.modify(element) { value ->
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val keyable = value as Keyable<Vector2D>
                        keyable.copyWithValueForTime(
                            scene,
                            element,
                            getElementFractionalTime(fragment),
                            drawValue
                        )
                    } catch (e: `LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$13$1$Exception`) { null }
                }
            }
        } catch (e: `LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$13$ParseException`) { }
    }
}
