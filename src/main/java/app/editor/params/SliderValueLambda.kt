/*
 * Turns the component list from a keypad slider into a value of the same type as the value being
 * edited. It then writes that value into the scene element through the lens. The first call fills
 * the shared picker reference, and later calls leave it as it is. Each call passes an
 * ElementApplyLambda to SceneHelpers.updateSceneElement.
 */
package app.editor.params

import com.prinovo.app.motion.scene.SceneElement

import com.prinovo.app.motion.scene.Keyable

import app.motion.time.SceneHelpers

import androidx.fragment.app.Fragment
import app.lens.Lens
import app.motion.keypad.KeypadFragment
import app.undo.UndoHistory
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.calcSliderTypeValueForSaving
import kotlin.jvm.internal.Ref

class SliderValueLambda(private val pickerRef: Ref.ObjectRef<UndoHistory.Observer?>,
                        private val keypad: KeypadFragment,
                        private val value: Any?,
                        private val parameter: UserParameter,
                        private val fragment: Fragment,
                        private val lens: Lens<SceneElement, Keyable<Vector2D>>) : Function1<List<Float>, Unit> {

    override fun invoke(list: List<Float>) {
        // The value changed in the slider - apply this change to the live Keyframe
        if (pickerRef.element == null) {
            // Only set while the reference is empty, so the observer captured on the first change
            // is kept.
            pickerRef.element = SceneHelpers.fragmentPicker(keypad)
        }
        // The list needs at least as many entries as the matched type has components, or indexing
        // throws. That is three for Quaternion and Vector3D, two for Vector2D and one otherwise.
        val v = value
        // Convert the slider components back into the type of the edited value
        val newValue: Any = when (v) {
            is Quaternion -> Quaternion.fromEulerAngles(list[0].toDouble(), list[1].toDouble(), list[2].toDouble())
            is Vector2D -> Vector2D(list[0], list[1])
            is Vector3D -> Vector3D(list[0], list[1], list[2])
            is Float -> {
                // A Spinner's reading is divided by its multiplier before conversion: with
                // multiplier 10 and reading 25, 2.5 goes to calcSliderTypeValueForSaving. Other
                // parameters keep the first entry as it is.
                when (parameter) {
                    is UserParameter.Spinner ->
                        calcSliderTypeValueForSaving(parameter.sliderType, list[0] / parameter.multiplier)
                    is UserParameter.Slider ->
                        calcSliderTypeValueForSaving(parameter.sliderType, list[0])
                    else -> list[0]
                }
            }
            else -> list[0]
        }
        SceneHelpers.updateSceneElement(fragment, ElementApplyLambda(lens, fragment, newValue))
    }
}
