/*
 * On each picker color change, the bound view shows the color and a ColorKeyframeUpdate is applied
 * through the editor; if the view is not a ColorView, the cast throws.
 */
package app.editor.params

import android.view.View
import com.prinovo.app.motion.activities.edit.ColorView
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget
import com.prinovo.app.motion.scene.userparam.UserParameter
import editing.updateSceneElement

class ColorPickListener(val view: View, val editor: EffectsEditor, val helper: EffectsEditor.BindingHelper, val param: UserParameter): ColorPickerWidget.OnColorChangeListener {
    override fun onColorChange(color: Int) {
        (view as ColorView).setColor(color)
        editor.updateSceneElement(ColorKeyframeUpdate(helper, param, editor, color))
    }
}
