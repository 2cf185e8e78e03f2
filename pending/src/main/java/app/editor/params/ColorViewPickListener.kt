/*
 * Reacts to a color chosen in the picker widget by repainting the ColorView swatch, then, when a
 * lens is given, writes the color into the selected scene element's keyable at the element's
 * current fractional time through SceneHelpers.updateSceneElement.
 */
package app.editor.params

import android.view.View
import com.prinovo.app.motion.activities.edit.ColorView
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.copyWithValueForTime
import app.motion.time.SceneHelpers
import app.lens.Lens

class ColorViewPickListener(
    private val view: View,
    private val lens: Lens<SceneElement, Keyable<SolidColor>>?,
    private val helper: CameraBindingHelper
) : ColorPickerWidget.OnColorChangeListener {
    override fun onColorPicked(color: Int) {
        // The view passed in must be a ColorView; any other view makes this cast throw before
        // anything is updated.
        val colorView = view as ColorView
        colorView.setColor(color)
        // With no lens only the swatch changes. Each channel is divided by 255, so a color with
        // red 255 and alpha 128 is stored as red 1.0 and alpha about 0.502.
        if (lens != null) {
            // Convert the ARGB int into normalized color channels
            SceneHelpers.updateSceneElement(helper) { scene, el ->
                lens.modify(el) { k ->
                    copyWithValueForTime(
                        k,
                        scene,
                        el,
                        SceneHelpers.getElementFractionalTime(helper),
                        SolidColor(
                            android.graphics.Color.red(color) / 255f,
                            android.graphics.Color.green(color) / 255f,
                            android.graphics.Color.blue(color) / 255f,
                            android.graphics.Color.alpha(color) / 255f
                        )
                    )
                }
            }
        }
    }
}
