/*
 * Turns integer slider progress into a Spinner parameter value. The progress is multiplied by the
 * multiplier and clamped to the spinner's bounds. That one value is passed to bindSliderValue and
 * then to a FloatParamUpdater run through SceneHelpers.updateSceneElement.
 */
package app.editor.params

import androidx.appcompat.widget.AppCompatTextView
import com.prinovo.app.motion.scene.userparam.UserParameter
import app.editor.params.ParameterEditorFragment.ParameterAdapter.ParameterViewHolder
import kotlin.ranges.coerceIn
import app.motion.time.SceneHelpers

/**
 * Scales slider progress into the spinner's range, shows it and writes it to the scene element.
 */
class SpinnerProgressAction(

    private val multiplier: Float,

    private val parameter: UserParameter,

    private val fragment: ParameterEditorFragment,

    private val holder: ParameterViewHolder,

    private val valueText: AppCompatTextView,

    private val adapter: ParameterEditorFragment.ParameterAdapter

) : Function1<Int, Unit> {
    /**
     * Delegates to applySpinnerValue, so the instance can serve as a slider callback.
     */
    override fun invoke(progress: Int) {
        applySpinnerValue(progress)
    }

    fun applySpinnerValue(progress: Int) {
        // With multiplier 0.5, progress 7 gives 3.5.
        val currentValue = progress * multiplier
        // The cast throws ClassCastException for a non-Spinner parameter. With min 0 and max 3,
        // 3.5 becomes 3.0.
        val clamped = currentValue.coerceIn(
            (parameter as UserParameter.Spinner).minValue,
            parameter.maxValue
        )

        // The view is bound before the scene write, both with the clamped value.
        ParameterViewHolder.bindSliderValue(fragment, parameter, holder, valueText, clamped)
        SceneHelpers.updateSceneElement(
            fragment,
            FloatParamUpdater(adapter, parameter, fragment, clamped)
        )
    }
}
