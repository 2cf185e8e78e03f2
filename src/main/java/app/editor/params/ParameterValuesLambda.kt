/*
 * Keypad result handler that converts the entered floats into a value shaped like the parameter's
 * current value and writes it into the scene element through the given lens. The first call starts
 * a keypad edit and keeps its result in the shared reference, so later calls do not start another.
 * The new value is handed to SceneElementUpdateLambda, which applies the update. A KeypadException
 * returns null.
 */
package app.editor.params

import androidx.fragment.app.Fragment
import com.prinovo.app.motion.activities.edit.fragments.KeypadException
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.calcSliderTypeValueForSaving
import app.motion.time.SceneHelpers
import app.motion.keypad.KeypadFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.lens.Lens

class ParameterValuesLambda(
    private val ref: Ref.ObjectRef<Any?>,
    private val keypad: KeypadFragment,
    private val value: Any?,
    private val parameter: UserParameter,
    private val fragment: Fragment,
    private val lens: Lens<SceneElement, Keyable<Vector2D>>
)
  : Lambda<Unit?>(1), Function1<List<Float>, Unit?> {

  /**
   * Reads as many entries as the kind needs: three for Quaternion (as Euler angles) and Vector3D,
   * two for Vector2D, one otherwise; a Spinner float is divided by its multiplier first, so 50
   * with multiplier 100 gives 0.5 before calcSliderTypeValueForSaving.
   */
  override fun invoke(p1: List<Float>): Unit? = try {
    if (ref.element == null)
      ref.element = SceneHelpers.beginKeypadEdit(keypad)

    // Builds a value of the same kind as the current one from the entered numbers
    val newValue: Any? = when (value) {
      is Quaternion -> Quaternion.fromEulerAngles(p1[0].toDouble(), p1[1].toDouble(), p1[2].toDouble())
      is Vector2D -> Vector2D(p1[0], p1[1])
      is Vector3D -> Vector3D(p1[0], p1[1], p1[2])
      is Float -> when (parameter) {
        is UserParameter.Spinner -> calcSliderTypeValueForSaving(parameter.sliderType,
            p1[0] / parameter.multiplier)
        is UserParameter.Slider -> calcSliderTypeValueForSaving(parameter.sliderType,
            p1[0])
        else -> p1[0]
      }
      else -> p1[0]
    }

    // The lens always targets Keyable<Vector2D>, whatever kind newValue has; the update lambda
    // receives it as Any?.
    SceneHelpers.updateSceneElement(fragment,
        SceneElementUpdateLambda(lens,
            fragment, newValue
        )
    )
    Unit
  } catch (e1: KeypadException) {
    null
  }
}
