/*
 * Converts the floats entered on the keypad into a value shaped like the parameter's current
 * value. It writes that value into the scene element through ElementFragmentMapper and the given
 * lens. On its first call it also fills the shared picker reference.
 */
package app.editor.params

import androidx.fragment.app.Fragment
import app.lens.Lens
import app.motion.keypad.KeypadFragment
import app.motion.time.SceneHelpers
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.calcSliderTypeValueForSaving
import kotlin.jvm.internal.Ref

class SliderValuesCollector(
    private val picker: Ref.ObjectRef<Any>,
    private val keypad: KeypadFragment,
    private val value: Any,
    private val parameter: UserParameter,
    private val fragment: Fragment,
    private val lens: Lens<Any, Any>
) : (List<Float>) -> Unit {

    override fun invoke(values: List<Float>) {
        // The picker is looked up only while the reference is empty, and later calls reuse it.
        if (picker.element == null) {
            picker.element = SceneHelpers.getFragmentPicker(keypad)
        }

        // The current value's type sets how many entries are read: three Euler angles for a
        // Quaternion, two for Vector2D, three for Vector3D.
        val calculatedValue = when {
            value is Quaternion -> Quaternion.fromEulerAngles(values[0].toDouble(), values[1].toDouble(), values[2].toDouble())
            value is Vector2D -> Vector2D(values[0], values[1])
            value is Vector3D -> Vector3D(values[0], values[1], values[2])
            // Any other non-Float value takes only the first entry.
            value !is Float -> values[0]
            else -> {
                // A Spinner's entry is divided by its multiplier before the slider-type
                // conversion; for example, 50 with multiplier 100 passes 0.5.
                when (parameter) {
                    is UserParameter.Spinner -> calcSliderTypeValueForSaving(parameter.sliderType, values[0] / parameter.multiplier)
                    is UserParameter.Slider -> calcSliderTypeValueForSaving(parameter.sliderType, values[0])
                    else -> values[0]
                }
            }
        }

        SceneHelpers.updateSceneElement(fragment, ElementFragmentMapper(lens, fragment, calculatedValue))
    }
}
