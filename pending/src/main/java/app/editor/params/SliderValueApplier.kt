/*
 * Turns the floats from a slider or keypad into a value shaped like the parameter's original
 * value, then pushes it into the scene element through updateSceneElement and an
 * ElementTransformLambda. invoke wraps applyValues and returns null if ShowKeypadException is
 * thrown. The shared ref is filled with the keypad's picker on first use and kept for later calls.
 */
package app.editor.params

import androidx.fragment.app.Fragment
import app.lens.Lens
import app.motion.keypad.KeypadFragment
import com.prinovo.app.motion.activities.edit.fragments.KeypadContext
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.calcSliderTypeValueForSaving
import kotlin.jvm.internal.Ref

class SliderValueApplier(
    private val ref: Ref.ObjectRef<Any?>,
    private val keypad: KeypadFragment,
    private val original: Any?,
    private val parameter: UserParameter,
    private val fragment: Fragment,
    private val lens: Lens
) : (List<Float>) -> Unit? {
    override fun invoke(values: List<Float>): Unit? {
        return try {
            applyValues(values)
        } catch (e: KeypadContext.ShowKeypadException) {
            null
        }
    }

    fun applyValues(values: List<Float>) {
        // The picker is fetched only while the ref is empty; once set, this class never replaces
        // it.
        if (ref.element == null) {
            ref.element = getFragmentPicker(keypad)
        }
        // The list must match the original's shape: three entries for Quaternion (Euler angles)
        // and Vector3D, two for Vector2D, and at least one otherwise, or indexing throws.
        val newValue: Any = when {
            original is Quaternion -> Quaternion.fromEulerAngles(
                values[0].toDouble(),
                values[1].toDouble(),
                values[2].toDouble()
            )
            original is Vector2D -> Vector2D(values[0], values[1])
            original is Vector3D -> Vector3D(values[0], values[1], values[2])
            original is Float -> when (parameter) {
                is UserParameter.Spinner -> {
                    // Spinner input is divided by the multiplier before saving, so 50 with a
                    // multiplier of 10 is saved from 5; Slider input is saved unscaled.
                    parameter.sliderType.calcSliderTypeValueForSaving(
                        values[0] / parameter.multiplier
                    )
                }
                is UserParameter.Slider -> {
                    parameter.sliderType.calcSliderTypeValueForSaving(
                        values[0]
                    )
                }
                else -> values[0]
            }
            else -> values[0]
        }
        updateSceneElement(fragment, ElementTransformLambda(lens, fragment, newValue))
    }
}
