/*
 * Answers a color change in the picker widget by starting the full color picker activity from the
 * fragment. It passes the current color, whether the popup allows alpha, and the property path
 * that targets the border color.
 */
package app.editor.params

import android.content.Intent
import androidx.core.os.bundleOf
import app.lens.PropertyPath
import com.prinovo.app.motion.activities.ColorPickerActivity
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget
import com.prinovo.app.motion.scene.SceneElement
import app.timeline4.ColorPickerPopup
import util.StringDecoder

class ColorPickerLaunchListener internal constructor(
    private val fragment: BorderAndShadowFragment,
    private val popup: ColorPickerPopup,
    private val adapter: ParameterAdapter
) : ColorPickerWidget.OnColorChangedListener {

    /**
     * The property path goes into the bundle as its toString form, so the activity gets the target
     * as text and not as an object.
     */
    override fun onColorChanged(color: Int) {
        // Opens the full color picker screen with request code 100
        fragment.startActivityForResult(Intent(fragment.requireActivity(), ColorPickerActivity::class.java).putExtras(
            bundleOf(
                StringDecoder.decode(1599, "") to color,
                StringDecoder.decode(19, "") to popup.colorPicker.allowAlpha,
                StringDecoder.decode(10, "") to PropertyPath(SceneElement::class, ColorPickerTargetProperty.returnType, adapter.getBorderLens(), ColorPickerTargetProperty).toString()
            )
        ), 100)
    }
}
