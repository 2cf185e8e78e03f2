/*
 * Applies a colour picked in the widget to one user parameter of the selected scene element. It
 * repaints the tapped ColorView first. Then, inside updateSceneElement, it builds a lens from the
 * element through the adapter's parameter map, to the entry named after the parameter, and on to
 * that entry's colour value. It replaces the value of that keyable at the element's current
 * fractional time.
 */
package app.editor.params

import app.lens.PropertyPath
import app.lens.MapKeyLens2
import android.graphics.Color
import android.view.View
import app.motion.time.getElementFractionalTime
import app.editing.updateSceneElement
import app.lens.PropertyLens
import com.prinovo.app.motion.activities.edit.ColorView
import com.prinovo.app.motion.activities.edit.fragments.`LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$7$1$onColorChange$1$Exception`
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.copyWithValueForTime
import com.prinovo.app.motion.scene.userparam.UserParameter

class ColorPickListener internal constructor(private val view: View,
                                             private val fragment: ParameterEditorFragment,
                                             private val adapter: ParameterEditorFragment.ParameterAdapter,
                                             private val parameter: UserParameter) : ColorPickerWidget.OnColorChangeListener {
    override fun onColorChange(color: Int) {
        (view as ColorView).setColor(color)
        updateSceneElement(fragment) { scene, element ->
            // Lens from the element to this parameter's colour value
            val paramLens = adapter.paramLens
            // The map's key type is the first type argument of the adapter lens's type, and the
            // entry is selected by parameter.name.
            val nameLens = MapKeyLens2(SceneElement::class, paramLens.getType().arguments[0].type!!, paramLens, parameter.name)
            val valueLens = PropertyPath(SceneElement::class, ColorValueProperty!!.returnType, nameLens, ColorValueProperty)
            valueLens.modify(element) { value ->
                try {
                    // The cast is unchecked. If the block throws the caught exception type, the
                    // modifier returns null instead of a new keyable.
                    @Suppress("UNCHECKED_CAST")
                    val keyable = value as Keyable<SolidColor>
                    // Each 0–255 ARGB channel is scaled to 0–1. For example, red 255 becomes 1.0
                    // and alpha 128 becomes about 0.502. The time is read from the fragment when
                    // the edit runs.
                    keyable.copyWithValueForTime(scene, element, getElementFractionalTime(fragment), SolidColor(Color.red(color).toFloat() / 255f, Color.green(color).toFloat() / 255f, Color.blue(color).toFloat() / 255f, Color.alpha(color).toFloat() / 255f))
                } catch (e: `LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$7$1$onColorChange$1$Exception`) { null }
            }
        }
    }
}
