/*
 * Turns the floats entered on a keypad into a value of the same kind as the parameter's current
 * value, then writes it into a scene element. Each call first stores the keypad's picked fragment
 * in the shared ref if the ref is still empty. It then builds the new value and updates the
 * element through the lens at the fragment's fractional time.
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
import com.prinovo.app.motion.scene.copyWithValueForTime
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.calcSliderTypeValueForSaving
import kotlin.jvm.internal.Ref

class ParameterValueHandler(
    private val ref: Ref.ObjectRef<Any?>,
    private val keypad: KeypadFragment,
    private val value: Any,
    private val parameter: UserParameter,
    private val fragment: Fragment,
    private val lens: Lens<SceneElement, Keyable<Any>>
): Function1<List<Float>, Unit> {
    override fun invoke(field: List<Float>) {
        // Only a call that finds the ref empty sets it; later calls keep the fragment already
        // stored.
        if (ref.element == null) {
            ref.element = SceneHelpers.fragmentPicker(keypad)
        }

        val quat = value as? Quaternion
        val vec = value as? Vector2D
        val vec3 =  value as? Vector3D
        // The type of the existing value picks the conversion. The list needs at least as many
        // entries as that type has components, or indexing fails.
        val v = when {
            // The first three entries are taken as Euler angles and widened to Double.
            quat != null -> Quaternion.fromEulerAngles(field[0].toDouble(), field[1].toDouble(), field[2].toDouble())
            vec != null -> Vector2D(field[0], field[1])
            vec3 != null -> Vector3D(field[0], field[1], field[2])
            value is Float -> {
                val v = field[0]
                // A spinner entry is divided by its multiplier before saving, so with multiplier
                // 10 an entry of 25 is passed on as 2.5.
                if (parameter is UserParameter.Spinner) {
                    calcSliderTypeValueForSaving(parameter.sliderType, v / parameter.multiplier)
                } else if (parameter is UserParameter.Slider) {
                    calcSliderTypeValueForSaving(parameter.sliderType, v)
                } else {
                    v
                }
            }
            else -> field[0]
        }

        // Writes the value into the element's keyable at the time taken from the fragment
        SceneHelpers.updateSceneElement(fragment) { scene, el ->
            lens.modify(el) { keyable: Keyable<Any> ->
                copyWithValueForTime<Any, Keyable<Any>>(
                    keyable,
                    scene,
                    el,
                    SceneHelpers.getElementFractionalTime(fragment),
                    v
                )
            } as SceneElement
        }
    }
}
