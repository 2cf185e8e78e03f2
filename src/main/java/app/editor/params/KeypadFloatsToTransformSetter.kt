/*
 * Converts keypad floats into a value and writes its negation into the rotation of the selected
 * element's transform at the element's fractional time, then asks the fragment to refresh. The
 * untyped invoke casts its argument to List<Float> and delegates to the typed invoke. That method
 * fills the shared picker reference on first use, builds the value, and stores it through the
 * fragment's scene holder. Nothing is written and nothing is refreshed when no element is
 * selected.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`MoveTransformFragment$showKeypadForRotation$$inlined$showKeypad$default$1$Exception`
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.copyWithValueForTime
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.calcSliderTypeValueForSaving
import app.motion.time.SceneHelpers
import app.motion.keypad.KeypadFragment
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Takes the values entered on the keypad and writes them, negated, into the
 * rotation of the selected element at the current time.
 */
class KeypadFloatsToTransformSetter(
    private val pickerRef: Ref.ObjectRef<Any?>,
    private val keypad: KeypadFragment,
    private val initialValue: Any?,
    private val userParameter: UserParameter?,
    private val fragment: ParameterEditFragment
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Unit means the update ran; null is returned only when the caught exception type is thrown,
     * and other exceptions propagate.
     */
    override fun invoke(arg: Any?): Any? {
        return try {
            invoke(arg as List<Float>)
            Unit
        } catch (e: `MoveTransformFragment$showKeypadForRotation$$inlined$showKeypad$default$1$Exception`) {
            null
        }
    }

    /**
     * For a Spinner parameter the typed entry is divided by the multiplier before conversion, so
     * 45 with multiplier 10 gives 4.5; a Slider's entry is converted unchanged. Without either
     * parameter type, values[0] is used as is.
     */
    fun invoke(values: List<Float>) {
        if (pickerRef.element == null) {
            pickerRef.element = SceneHelpers.getFragmentPicker(keypad)
        }

        // The result is always taken as a Float; the other shapes fail the cast.
        val newValue: Float = when (initialValue) {
            is Quaternion -> Quaternion.Companion.fromEulerAngles(values[0].toDouble(), values[1].toDouble(), values[2].toDouble()) as Float
            is Vector2D -> Vector2D(values[0], values[1]) as Float
            is Vector3D -> Vector3D(values[0], values[1], values[2]) as Float
            is Float -> when (val sourceParam = userParameter) {
                is UserParameter.Spinner -> calcSliderTypeValueForSaving(sourceParam.sliderType, values[0] / sourceParam.multiplier)
                is UserParameter.Slider -> calcSliderTypeValueForSaving(sourceParam.sliderType, values[0])
                else -> values[0]
            }
            else -> values[0]
        }

        val element = SceneHelpers.getFragmentSelectedElement(fragment)
        if (element != null) {
            // The key is written at the element's fractionalTime for the current time, not at the
            // raw current time.
            val time = element.fractionalTime(SceneHelpers.getFragmentCurrentTime(fragment))
            val sceneHolder = SceneHelpers.getFragmentSceneHolder(fragment)
            // Without a scene holder no update happens, yet refreshScene below still runs.
            if (sceneHolder != null) {
                val useTransform = element.transform
                val rotation = element.transform.rotation
                val scene = SceneHelpers.sceneOf(fragment)
                // Stores -newValue, so an entry of 30 is saved as -30. The element is replaced by
                // a copy whose transform copy carries the new rotation. scene!! throws
                // NullPointerException if sceneOf returns null.
                sceneHolder.update(element.copy(transform = useTransform.copy(rotation = rotation.copyWithValueForTime(scene!!, element, time, -newValue))))
            }

            fragment.refreshScene()
        }
    }
}
