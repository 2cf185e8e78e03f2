/*
 * Applies numbers entered on the keypad to a keyable parameter of the current element. The type of
 * the current value decides how the list is read: three Euler angles for a Quaternion, two or
 * three components for a vector, or the first number otherwise. Float values for spinners and
 * sliders also pass through slider-type conversion. The result goes to KeyableElementUpdater,
 * which writes it into the element.
 */
package app.editor.params

import androidx.fragment.app.Fragment
import app.motion.time.SceneHelpers
import app.lens.Lens
import app.motion.keypad.KeypadFragment
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.calcSliderTypeValueForSaving
import kotlin.jvm.internal.Ref

// Turns the keypad's numbers into a value of the edited type and applies it to the element.
class FloatListConsumer(private val ref: Ref.ObjectRef<Any?>, private val picker: KeypadFragment, private val value: Any?, private val parameter: UserParameter, private val fragment: Fragment, private val lens: Lens<SceneElement, Keyable<Float>>) : Function1<List<Float>, Unit> {
    override fun invoke(list: List<Float>) {
        val obj2: Any?
        if (ref.element == null) {
            val keyRef = ref
            val keyRef2 = picker
            keyRef.element = SceneHelpers.beginUndoBatch(keyRef2)
        }
        if (value is Quaternion) {
            obj2 = Quaternion.fromEulerAngles(list[0].toDouble(), list[1].toDouble(), list[2].toDouble())
        } else if (value is Vector2D) {
            obj2 = Vector2D(list[0], list[1])
        } else if (value is Vector3D) {
            obj2 = Vector3D(list[0], list[1], list[2])
        } else if (value is Float) {
            if (parameter is UserParameter.Spinner) {
                val sliderType = parameter.sliderType
                // The keypad number is divided by the spinner's multiplier before conversion, so
                // 50 with a multiplier of 100 becomes 0.5.
                val floatValue = list[0] / parameter.multiplier
                obj2 = calcSliderTypeValueForSaving(sliderType, floatValue)
            } else if (parameter is UserParameter.Slider) {
                val sliderType2 = parameter.sliderType
                obj2 = calcSliderTypeValueForSaving(sliderType2, list.get(0))
            } else {
                obj2 = list.get(0)
            }
        } else {
            obj2 = list.get(0)
        }
        SceneHelpers.updateSceneElement(fragment, KeyableElementUpdater(lens, fragment, obj2))
    }
}
