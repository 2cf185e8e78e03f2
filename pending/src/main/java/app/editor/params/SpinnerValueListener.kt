/*
 * Handles spinner moves for a camera parameter. The raw position is scaled and clamped, and the
 * range label is refreshed. If a lens exists, the clamped value is keyed into the scene element
 * through it. The value label is reformatted only while it is shown.
 */
package app.editor.params

import android.view.View
import android.widget.TextView
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyWithValueForTime
import com.prinovo.app.motion.scene.userparam.UserParameter
import app.motion.time.SceneHelpers
import app.lens.Lens
import app.editor.params.CameraBindingHelper.BindingScope
import app.editor.params.CameraBindingHelper.BindingScope.CameraParamBinding

internal class SpinnerValueListener(
    private val scale: Float,
    private val parameter: UserParameter,
    private val lens: Lens<SceneElement, Keyable<Float>>?,
    private val valueLabel: TextView,
    private val helper: CameraBindingHelper,
    private val binding: BindingScope.CameraParamBinding,
    private val rangeView: TextView,
) : (Int) -> Unit {

    /**
     * Lets the listener be passed wherever an (Int) -> Unit callback is expected.
     */
    override fun invoke(value: Int) = onValueChanged(value)

    fun onValueChanged(value: Int) {
        // Scale the spinner position and keep it inside the parameter's range
        val v = value * scale
        // The parameter must be a Spinner, or this cast throws. For example, position 37 with
        // scale 0.1 gives 3.7, which becomes 2.0 if maxValue is 2.0.
        val clamped = v.coerceIn(
            (parameter as UserParameter.Spinner).minValue,
            parameter.maxValue
        )
        CameraParamBinding.updateLabel(helper, parameter, binding, rangeView, clamped)
        lens?.let { l ->
            SceneHelpers.updateSceneElement(helper) { scene, el ->
                l.modify(el) {
                    copyWithValueForTime(
                        it,
                        scene,
                        el,
                        SceneHelpers.getElementFractionalTime(helper),
                        clamped
                    )
                }
            }
        }
        // A hidden label is left unchanged.
        if (valueLabel.visibility == View.VISIBLE) {
            valueLabel.text = CameraBindingHelper.formatValue(helper, parameter)
        }
    }
}
