/*
 * Starts ColorPickerActivity when a colour is selected for a user parameter. It passes three
 * extras: the selected colour, whether the popup's picker allows alpha, and the string form of a
 * lens to the parameter's colour value. The three extra keys are decoded at runtime. The result
 * comes back to the fragment under request code 100.
 */
package app.editor.params

import android.content.Intent
import androidx.core.os.bundleOf
import text.TextDecoder
import app.timeline4.ColorPickerPopup
import com.prinovo.app.motion.activities.ColorPickerActivity
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.userparam.UserParameter
import app.lens.MapKeyLens2
import app.editor.params.PropertyImpl
import util.StringDecoder

/**
 * Opens [ColorPickerActivity] for the color value of the given parameter.
 */
class ColorPickerLauncher(
    private val fragment: ParameterEditorFragment,
    private val popup: ColorPickerPopup,
    private val adapter: ParameterEditorFragment.ParameterAdapter,
    private val parameter: UserParameter
) : ColorPickerWidget.ColorChangeListener {
    override fun onColorSelected(color: Int) {
        val requestCode = 100
        val extras = bundleOf(
            StringDecoder.seed().let {
                StringDecoder.decode(if (it * 4 % it != 0) TextDecoder.decode(93, "") else "", 29)
            } to color,
            StringDecoder.seed().let {
                StringDecoder.decode(if (it * 5 % it != 0) StringDecoder.decode("", 45) else "", 477)
            } to popup.getColorPicker().allowAlpha,
            StringDecoder.seed().let {
                StringDecoder.decode(if (it * 5 % it == 0) "" else StringDecoder.decode("", 106), 135)
            } to run {
                // The lens goes from the element to the parameter map entry named parameter.name,
                // and then to that entry's colour value. Only its toString() goes into the extras,
                // so the activity receives text, not the lens object.
                val lens = adapter.parameterLens()
                val keyLens = MapKeyLens2(SceneElement::class, lens.getType().arguments[0].type!!, lens, parameter.name)
                val property = ColorValueProperty.instance
                PropertyImpl(SceneElement::class, property.returnType, keyLens, property).toString()
            }
        )
        // The launch goes through the fragment, so the result is delivered to the fragment's
        // onActivityResult with request code 100.
        fragment.startActivityForResult(
            Intent(
                fragment.requireActivity(),
                ColorPickerActivity::class.java
            ).putExtras(extras),
            requestCode
        )
    }
}
