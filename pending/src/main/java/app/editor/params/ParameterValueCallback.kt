/*
 * Takes the numbers entered on a keypad and converts them into a value of the same kind as the
 * parameter's original value. It then writes that value into the scene through the lens.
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

class ParameterValueCallback(private val pickerRef: Ref.ObjectRef<Any>, private val keypad: KeypadFragment, private val originalValue: Any?, private val parameter: UserParameter, private val fragment: Fragment, private val lens: Lens) : (List<Float>) -> Unit{
    override fun invoke(newValue: List<Float>){
    // The picker is looked up from the keypad only while the shared reference is still empty, so
    // later calls reuse the stored one.
    if(pickerRef.element == null) {
      val newFormat = SceneHelpers.getFragmentPicker(keypad)
      pickerRef.element = newFormat
    }
    // Convert the entered components into the type of the edited value
    val value: Any = if(originalValue is Quaternion) {
      // The first three entries are read as Euler angles, so a quaternion value needs at least
      // three numbers.
      Quaternion.fromEulerAngles(newValue[0].toDouble(), newValue[1].toDouble(), newValue[2].toDouble())
    } else if(originalValue is Vector2D) {
      Vector2D(newValue[0], newValue[1])
    } else if(originalValue is Vector3D) {
      Vector3D(newValue[0], newValue[1], newValue[2])
    } else if(originalValue is Float) {
      when(parameter) {
        is UserParameter.Spinner -> {
          // Spinner entries are divided by the multiplier before saving; for example, 50 entered
          // with a multiplier of 100 gives 0.5.
          val scaledValue = newValue[0] / parameter.multiplier
          calcSliderTypeValueForSaving(parameter.sliderType, scaledValue)
        }
        is UserParameter.Slider -> {
          calcSliderTypeValueForSaving(parameter.sliderType, newValue[0])
        }
        else -> newValue[0]
      }
    } else {
      // Any other kind of original value, including null, takes only the first entered number.
      newValue[0]
    }
    SceneHelpers.updateSceneElement(fragment, ParameterValueUpdateLambda(lens, fragment, value))
  }
}
