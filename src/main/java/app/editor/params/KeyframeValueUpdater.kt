/*
 * Turns numbers entered on the keypad into a new value for the edited element. It shapes the
 * entered list to match the type of the current value, adjusting single floats through the
 * parameter's slider type. It then hands the result to ElementSpeedCopier as the new speed and
 * refreshes the panel.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.calcSliderTypeValueForSaving
import app.motion.time.SceneHelpers
import app.motion.keypad.KeypadFragment
import kotlin.jvm.internal.Ref

class KeyframeValueUpdater(
    private val ref: Ref.ObjectRef<Any?>,
    private val fragment: KeypadFragment,
    private val value: Any?,
    private val parameter: UserParameter?,
    private val element: SceneElement,
    private val panel: EditPanelController
) : Function1<List<Float>, Unit> {

    override fun invoke(list: List<Float>) {
        updateKeyframe(list)
    }

    private fun updateKeyframe(vec: List<Float>) {
        // The picker is looked up only on the first call and kept in the shared ref, so later
        // calls reuse it.
        if (ref.element == null) {
            ref.element = SceneHelpers.getFragmentPicker(fragment)
        }
        val target = this.value
        val parameter = parameter
        val newValue =
            when (target) {
                is Quaternion -> {
                    // The first three entries are read as Euler angles in the order given.
                    Quaternion.fromEulerAngles(vec[0].toDouble(), vec[1].toDouble(), vec[2].toDouble())
                }

                is Vector2D -> {
                    Vector2D(vec[0], vec[1])
                }

                is Vector3D -> {
                    Vector3D(vec[0], vec[1], vec[2])
                }

                is Float -> {
                    if (parameter is UserParameter.Spinner) {
                        // Spinner input is divided by its multiplier before the slider-type
                        // conversion, e.g. entering 50 with multiplier 100 converts 0.5.
                        calcSliderTypeValueForSaving(parameter.sliderType, vec[0] / parameter.multiplier)
                    } else {
                        if (parameter is UserParameter.Slider) {
                            // Slider input is converted as entered, without scaling.
                            calcSliderTypeValueForSaving(parameter.sliderType, vec[0])
                        } else {
                            vec[0]
                        }
                    }
                }

                else -> {
                    // Any other value type takes the first entry unchanged.
                    vec[0]
                }
            } as Float

        // New end time follows from the entered speed
        SceneHelpers.updateSceneElement(panel, ElementSpeedCopier(element, newValue))
        // Reloads the selected element and picker so the panel shows the updated element.
        panel.refreshPanel()
    }
}
