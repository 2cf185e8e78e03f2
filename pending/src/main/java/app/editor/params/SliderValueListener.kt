/*
 * Turns a raw integer slider position into a clamped float. It shows that float in the value text,
 * then writes it into the scene element through an ElementKeyframeMapper.
 */
package app.editor.params

import android.widget.TextView
import app.motion.time.SceneHelpers
import com.prinovo.app.motion.scene.userparam.UserParameter

internal class SliderValueListener(
    private val scale: Float,
    private val parameter: UserParameter,
    private val fragment: BorderAndShadowFragment,
    private val holder: BorderAndShadowFragment.ParameterAdapter.ParameterViewHolder,
    private val valueText: TextView,
    private val adapter: BorderAndShadowFragment.ParameterAdapter
) : (Int) -> Unit {

    /**
     * Example: position 40 with scale 0.5 gives 20, which is then clamped to the spinner's range;
     * the cast requires a Spinner.
     */
    override fun invoke(value: Int) {
        // Scale the raw slider position and clamp it to the spinner's range
        val calculatedValue = (value * scale).coerceIn((parameter as UserParameter.Spinner).minValue, parameter.maxValue)

        // The text and the scene update both receive the same clamped value.
        BorderAndShadowFragment.ParameterAdapter.ParameterViewHolder.updateValueText(fragment, parameter, holder, valueText, calculatedValue)
        SceneHelpers.updateSceneElement(fragment, ElementKeyframeMapper(parameter, adapter, fragment, calculatedValue))
    }
}
