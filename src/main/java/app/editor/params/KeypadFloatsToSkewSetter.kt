/*
 * Turns the list of floats a keypad returns into a new value built from those entries and hands
 * it, wrapped in a SkewLambda for the owning fragment, to SceneHelpers.updateSceneElement. The
 * untyped invoke casts its argument to List<Float> and forwards it to the typed invoke. The shared
 * picker reference is filled on the first call and kept for later calls.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`MoveTransformFragment$showKeypadForSkew$$inlined$showKeypad$1$ParseException`
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.calcSliderTypeValueForSaving
import app.motion.time.SceneHelpers
import app.motion.keypad.KeypadFragment
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Takes the values entered on the keypad and applies them as the skew of the
 * selected element.
 */
class KeypadFloatsToSkewSetter(private val pickerRef : Ref.ObjectRef<Any?>, private val keypad : KeypadFragment, private val initialValue : Any?, private val userParameter : UserParameter?, private val owner : ParameterEditFragment)
    : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Returns Unit once the typed invoke completes, or null when it throws the caught exception
     * type; any other exception propagates to the caller.
     */
    override fun invoke(arg: Any?): Any? {
        return try {
            invoke(arg as List<Float>)
            Unit
        } catch (e: `MoveTransformFragment$showKeypadForSkew$$inlined$showKeypad$1$ParseException`) {
            null
        }
    }

    /**
     * Reads entries by position: index 0 always, index 1 for Vector2D, Vector3D and Quaternion,
     * index 2 for Vector3D and Quaternion. A shorter list makes get throw
     * IndexOutOfBoundsException. For a Spinner parameter the first entry is divided by its
     * multiplier before conversion, so 10 with multiplier 100 becomes 0.1; a Slider's entry is
     * converted unchanged.
     */
    fun invoke(values : List<Float>) {
        if (pickerRef.element == null) {
            pickerRef.element = SceneHelpers.getFragmentPicker(keypad)
        }

        // The result is always taken as a Vector2D; the other shapes fail the cast.
        val newValue: Vector2D = when (initialValue) {
            is Quaternion -> Quaternion . Companion . fromEulerAngles (values[0] . toDouble() , values[1] . toDouble(), values[2].toDouble()) as Vector2D
            is Vector2D -> Vector2D (values[0] , values[1] )
            is Vector3D -> Vector3D (values[0] , values[1] , values[2] ) as Vector2D
            is Float -> when (val sourceParam = userParameter) {
                is UserParameter.Spinner -> calcSliderTypeValueForSaving (sourceParam.sliderType, values[0] / sourceParam.multiplier) as Vector2D
                is UserParameter.Slider -> calcSliderTypeValueForSaving (sourceParam.sliderType, values[0]) as Vector2D
                else -> values[0] as Vector2D
            }
            else -> values[0] as Vector2D
        }

        // The value is not written here; updateSceneElement receives a SkewLambda holding the
        // owner and the new value.
        SceneHelpers . updateSceneElement (owner,
                SkewLambda(owner, newValue))
    }
}
