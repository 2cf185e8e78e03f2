/*
 * Opens ColorPickerActivity from a CameraBindingHelper when the picker reports a colour change. It
 * passes the colour, the popup picker's alpha flag and the lens's string form as extras under keys
 * decoded at runtime, and asks for a result with request code 100.
 */
package app.editor.params

import android.content.Intent
import androidx.core.os.bundleOf
import com.prinovo.app.motion.activities.ColorPickerActivity
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SolidColor
import app.lens.Lens
import app.timeline4.ColorPickerPopup
import util.StringDecoder

class ColorPickerLauncher(
    private val fragment: CameraBindingHelper,
    private val popup: ColorPickerPopup,
    private val lens: Lens<SceneElement, Keyable<SolidColor>>?
) : ColorPickerWidget.OnColorChangedListener {
    override fun onColorChanged(color: Int) {
        // The lens is nullable. A null lens is still sent, as the string "null".
        val args = arrayOf(
            StringDecoder.decode("", 1591) to color,
            StringDecoder.decode("", 216) to popup.colorPicker.allowAlpha,
            StringDecoder.decode("", -65) to lens.toString(),
        )
        val context = fragment.requireActivity()
        val intent = Intent(context, ColorPickerActivity::class.java)
        intent.putExtras(bundleOf(*args))
        // The result returns to the fragment's onActivityResult under code 100.
        fragment.startActivityForResult(intent, 100)
    }

}
