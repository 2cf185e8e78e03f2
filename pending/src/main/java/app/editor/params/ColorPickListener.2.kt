/*
 * Forwards each color chosen in a ColorPickerWidget to TextStyleFragment's color picker, tagged
 * with SceneElement's fill color.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget
import com.prinovo.app.motion.scene.SceneElement

class ColorPickListener internal constructor(private val fragment: TextStyleFragment) : ColorPickerWidget.OnColorChangedListener {
  override fun onColorSelected(color: Int) {
    // The flag is always true, and the lens is passed as its string form.
    TextStyleFragment.openColorPickerFrom(fragment, true, color,
        Lenses.PropertyLens(SceneElement::class, FillColorProperty.returnType, FillColorProperty).toString())
  }
}
