/*
 * Takes the numbers entered on the keypad and writes them into a scene element parameter. The list
 * is converted to match the type of the parameter's current value: a rotation, a 2D or 3D vector,
 * or a float. A Vector2DUpdater then applies the result through the lens at the element's current
 * time.
 */
package app.editor.params

import com.prinovo.app.motion.scene.SceneElement

import com.prinovo.app.motion.scene.Keyable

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
import util.RandomUtils

class ValuesChangeListener(
    private val pickerRef: Ref.ObjectRef<Any?>,
    private val keypadFragment: KeypadFragment,
    private val value: Any?,
    private val parameter: UserParameter,
    private val fragment: Fragment,
    private val lens: Lens<SceneElement, Keyable<Vector2D>>
) : (List<Float>) -> Unit {
    override fun invoke(value: List<Float>) {
        // The picker is looked up on the first call only and is kept in the shared holder for
        // later calls.
        if (pickerRef.element == null) {
            pickerRef.element = SceneHelpers.getFragmentPicker(keypadFragment)
        }
        val userParam = parameter
        // Convert the entered values to the type of the current parameter value
        val vec2DValue: Any = if (this.value is Quaternion) {
            // Rotations are entered as three Euler angles, so the list needs at least three
            // entries, which are widened to Double.
            val euler = Quaternion.fromEulerAngles(value[0].toDouble(), value[1].toDouble(), value[2].toDouble())
            // A null result from the conversion stops the update with a NullPointerException.
            if (euler == null) {
                throw NullPointerException(RandomUtils.xorChars(5, ""))
            }
            euler
        } else {
            if (this.value is Vector2D) {
                // Only the first two entries are used.
                Vector2D(value[0], value[1])
            } else if (this.value is Vector3D) {
                Vector3D(value[0], value[1], value[2])
            } else if (this.value is Float) {
                // Spinner entries are divided by the multiplier first; for example, 50 with a
                // multiplier of 100 is passed on as 0.5.
                if (userParam is UserParameter.Spinner) {
                    calcSliderTypeValueForSaving(userParam.sliderType, value[0] / userParam.multiplier)
                } else {
                    // Plain float parameters keep the first entry as it is, and sliders convert it
                    // by slider type without a multiplier.
                    if (userParam !is UserParameter.Slider) {
                        if (value[0] == null) {
                            throw NullPointerException(RandomUtils.xorChars(3, ""))
                        }
                        value[0]
                    } else {
                        calcSliderTypeValueForSaving(userParam.sliderType, value[0])
                    }
                }
            } else {
                // Any other value type takes the first entry unchanged.
                if (value[0] == null) {
                    throw NullPointerException(RandomUtils.xorChars(3, ""))
                }
                value[0]
            }
        }
        // The converted value is typed Any and passes through the updater untyped, whatever the
        // lens's Vector2D type says.
        SceneHelpers.updateSceneElement(this.fragment, Vector2DUpdater(this.lens, this.fragment, vec2DValue))
    }
}
