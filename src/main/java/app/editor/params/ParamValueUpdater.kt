/*
 * Turns keypad floats into a value shaped like the current one and writes it to the scene element
 * through FovKeyableUpdateLambda. The picker is cached in a shared ref. The list is then read as
 * Euler angles, vector parts or one number, depending on the current value's type.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.calcSliderTypeValueForSaving
import app.motion.time.SceneHelpers
import app.motion.keypad.KeypadFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ParamValueUpdater(
    private val pickerRef: Ref.ObjectRef<Any?>,
    private val keypad: KeypadFragment,
    private val value: Any?,
    private val parameter: UserParameter,
    private val binding: CameraBindingHelper
) : Lambda<Unit>(1), (List<Float>) -> Unit {
    override fun invoke(it: List<Float>) {
        // Because the ref is shared, the lookup repeats only while it stays null.
        if (pickerRef.element == null) {
            pickerRef.element = SceneHelpers.getFragmentPicker(keypad)
        }
        val fragContents: Any = if (value is Quaternion) {
            // These branches index without checking size. A list shorter than needed throws
            // IndexOutOfBoundsException.
            Quaternion.fromEulerAngles(
                it[0].toDouble(),
                it[1].toDouble(),
                it[2].toDouble())
        } else if (value is Vector2D) {
            Vector2D(
                it[0],
                it[1])
        } else if (value is Vector3D) {
            Vector3D(
                it[0],
                it[1],
                it[2])
        } else if (value is Float) {
            if (parameter is UserParameter.Spinner) {
                val sliderType = parameter.sliderType
                val float: Float = it[0]
                // A Spinner divides by its multiplier first. Input 45 with multiplier 10 gives 4.5
                // before the slider conversion.
                calcSliderTypeValueForSaving(sliderType, (float / parameter.multiplier))
            } else if (parameter is UserParameter.Slider) {
                val sliderType = parameter.sliderType
                val float: Float = it[0]
                // A Slider passes the raw value to the conversion.
                calcSliderTypeValueForSaving(sliderType, float)
            } else {
                it[0]
            }
        } else {
            it[0]
        }
        // If the update lambda returns null, the element is kept unchanged.
        SceneHelpers.updateSceneElement(binding) { scene, element -> FovKeyableUpdateLambda(binding, fragContents as Float)(scene, element) ?: element }
    }
}
