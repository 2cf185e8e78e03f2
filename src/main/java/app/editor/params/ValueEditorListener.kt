/*
 * Applies keypad values to the selected element. It opens one undo batch shared through holder on
 * first use. It then turns the raw floats into a value shaped like the original value. A single
 * float is written as rotation, and anything else as location, at the element's fractional current
 * time, before the scene is refreshed.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.copyWithComputedValueForTime
import com.prinovo.app.motion.scene.copyWithValueForTime
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.calcSliderTypeValueForSaving
import com.prinovo.app.motion.scene.valueAtTime
import app.motion.keypad.KeypadFragment
import kotlin.jvm.internal.Ref
import app.motion.time.SceneHelpers
import app.undo.UndoHistory
import app.motion.time.getFragmentCurrentTime
import fragments.sceneOf as getFragmentScene
import app.motion.time.getFragmentSceneHolder
import app.motion.time.getFragmentSelectedElement

// Lambda for handling value editor completion
class ValueEditorListener(
    private val holder: Ref.ObjectRef<UndoHistory.Observer?>,
    private val keypad: KeypadFragment,
    private val value: Any,
    private val parameter: UserParameter?,
    private val controller: ParameterEditFragment
) : (List<Float>) -> Unit {
    override fun invoke(values: List<Float>) {
        // Only the first call opens a batch, so later calls sharing this holder add to that same
        // batch.
        if (holder.element == null) {
            holder.element = SceneHelpers.beginUndoBatch(keypad)
        }
        
        val parameterBase: Any = when {
            value is Quaternion -> {
                // The first three entries are read as Euler angles, so values needs at least three
                // elements here.
                val quaternion = Quaternion.Companion.fromEulerAngles(
                    values[0].toDouble(),
                    values[1].toDouble(),
                    values[2].toDouble()
                ) as Any
                quaternion
            }
            value is Vector2D -> Vector2D(values[0] as Float, values[1] as Float)
            value is Vector3D -> Vector3D(values[0] as Float, values[1] as Float, values[2] as Float)
            // A float edited through a Spinner or Slider is converted for saving, while other
            // parameter kinds and other value types take the first entry unchanged.
            value is Float -> when (parameter) {
                is UserParameter.Spinner -> {
                    // Spinner input is divided by its multiplier first, so a shown 50 with
                    // multiplier 100 is converted from 0.5.
                    val calcValue = calcSliderTypeValueForSaving(
                        parameter.sliderType,
                        values[0] as Float / parameter.multiplier
                    )
                    calcValue
                }
                is UserParameter.Slider -> {
                    val calcValue = calcSliderTypeValueForSaving(
                        parameter.sliderType,
                        values[0] as Float
                    )
                    calcValue
                }
                else -> values[0] as Any
            }
            else -> values[0] as Any
        }

        val selectedElement = controller.getFragmentSelectedElement()
        // With no selection nothing is written and no refresh happens, but the batch opened above
        // stays in holder.
        selectedElement?.let { element ->
            val midTime = element.fractionalTime(controller.getFragmentCurrentTime())
            // The current location supplies z when a 2D value is written, and it is the whole
            // value when parameterBase is neither vector type.
            val curVal = element.transform.location.valueAtTime(midTime)
            
            // For location, a Vector3D is written as given, and a Vector2D of (10, 20) with
            // current z 5 becomes (10, 20, 5).
            controller.getFragmentSceneHolder()?.update(
                element.copy(
                    // A single value is the rotation, which the keypad shows negated.
                    transform = if (parameterBase is Float) element.transform.copy(
                        rotation = element.transform.rotation.copyWithValueForTime(controller.getFragmentScene()!!, element, midTime, -parameterBase)
                    ) else element.transform.copy(
                        location = element.transform.location.copyWithComputedValueForTime(
                            controller.getFragmentScene()!!, element, midTime, ConstantVectorFunction(parameterBase as? Vector3D ?: (parameterBase as? Vector2D)?.let { Vector3D(it.x, it.y, curVal.z) } ?: curVal)
                        )
                    )
                )
            )
            // Refreshes after the holder update so the view shows the written value.
            controller.refreshScene()
        }
    }
}
