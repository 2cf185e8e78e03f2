/*
 * Turns numbers typed on the keypad into a new parameter value and writes it to the scene element.
 * Each invoke first makes sure the shared picker reference is filled. It then builds a value of
 * the same kind as the current one: a rotation from Euler angles, a 2D or 3D vector, or a float
 * converted for saving. Finally it hands the value and the lens to Vector2DElementUpdater through
 * updateSceneElement.
 */
package app.editor.params

import androidx.fragment.app.Fragment
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.calcSliderTypeValueForSaving
import app.motion.time.getFragmentPicker
import fragments.updateSceneElement
import app.motion.keypad.KeypadFragment
import kotlin.jvm.internal.Ref
import app.lens.Lens

class ParamValueUpdater(
    private val pickerRef: Ref.ObjectRef<FragmentPicker<*>?>,
    private val keypad: KeypadFragment,
    private val value: Any,
    private val parameter: UserParameter?,
    private val fragment: Fragment,
    private val lens: Lens<SceneElement, Any>
) : Function1<List<Float>, Unit> {

    /**
     * args must hold three numbers for a Quaternion or Vector3D value and two for a Vector2D;
     * indexing past the end throws.
     */
    override fun invoke(args: List<Float>) {
        // The Ref is shared with the caller, so the picker is fetched from the keypad only on the
        // first call and reused afterwards.
        if (pickerRef.element == null)
            pickerRef.element = keypad.getFragmentPicker()
        val param = parameter
        // Builds the new value from the keypad input according to the type of the current value
        val newVector: Any = when (value) {
            is Quaternion -> Quaternion.fromEulerAngles(
                args[0].toDouble(),
                args[1].toDouble(),
                args[2].toDouble()
            )
            is Vector2D -> Vector2D(args[0], args[1])
            is Vector3D -> Vector3D(args[0], args[1], args[2])
            is Float -> {
                // Spinner input is divided by the multiplier before the slider-type conversion.
                // For example, 50 typed with multiplier 100 is converted from 0.5.
                if (param is UserParameter.Spinner) {
                    calcSliderTypeValueForSaving(
                        param.sliderType,
                        args[0] / param.multiplier
                    )
                } else if (param is UserParameter.Slider) {
                    // Slider input goes to the conversion unscaled.
                    calcSliderTypeValueForSaving(
                        param.sliderType,
                        args[0]
                    )
                } else {
                    // Without a spinner or slider parameter, the first number is stored as typed.
                    args[0]
                }
            }
            else -> args[0]
        }
        fragment.updateSceneElement(
            Vector2DElementUpdater(
                lens,
                fragment,
                newVector
            )
        )
    }

}
