/*
 * Turns the list of floats entered on a keypad into a new parameter value and sends it to the
 * scene element as a ValueUpdateAction. The result's shape follows the runtime type of value:
 * Quaternion, Vector2D, Vector3D or Float. A Float result goes through the slider type conversion
 * when paramDef is a Spinner or Slider.
 */
package app.editor.params

import app.motion.keypad.KeypadFragment
import app.motion.time.SceneHelpers
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.calcSliderTypeValueForSaving
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

    class SetValuesLambda(
        private val ref: Ref.ObjectRef<Any?>,
        private val keypad: KeypadFragment,
        private val value: Any?,
        private val paramDef: UserParameter?,
        private val fragment: BorderAndShadowFragment
    ) : Lambda<Unit>(1), Function1<List<Float>, Unit> {
        @Suppress("cast_never_succeeds")
        override fun invoke(values: List<Float>) {
            // The fragment picker is looked up only on a call that finds the ref empty. Later
            // calls, and any other code sharing this ObjectRef, see the cached picker.
            if (ref.element == null) {
                ref.element = SceneHelpers.getFragmentPicker(keypad)
            }

            // The edited value keeps the type of the parameter's current value
            val updatedValue = when (value) {
                is Quaternion -> {
                    // Needs at least three values, read as Euler angles. With fewer, an
                    // IndexOutOfBoundsException is thrown.
                    Quaternion.fromEulerAngles(values[0].toDouble(), values[1].toDouble(), values[2].toDouble())
                }
                is Vector2D -> {
                    Vector2D(values[0], values[1])
                }
                is Vector3D -> {
                    Vector3D(values[0], values[1], values[2])
                }
                is Float -> {
                    if (paramDef is UserParameter.Spinner) {
                        val sliderType = paramDef.sliderType
                        val multiplier = paramDef.multiplier
                        // For example, a multiplier of 100 turns an entered 50 into 0.5 before the
                        // conversion.
                        val affinedValue = values[0] / multiplier
                        sliderType.calcSliderTypeValueForSaving(affinedValue)
                    } else if (paramDef is UserParameter.Slider) {
                        val sliderType = paramDef.sliderType
                        sliderType.calcSliderTypeValueForSaving(values[0])
                    } else {
                        values[0]
                    }
                }
                else -> values[0]
            }
            SceneHelpers.updateSceneElement(fragment, ValueUpdateAction(updatedValue))
        }
    }
