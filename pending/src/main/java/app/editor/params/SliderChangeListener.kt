/*
 * Slider callback that turns an integer position into a parameter value, records it through the
 * keyframe sink and text view, then pushes the same value into the scene element via
 * KeyframeValueLambda; a BindParseException37 makes it return null.
 */
package app.editor.params

import android.widget.TextView
import com.prinovo.app.motion.activities.edit.fragments.BindParseException37
import com.prinovo.app.motion.scene.userparam.UserParameter
import app.motion.time.SceneHelpers
import kotlin.jvm.internal.Lambda

internal class SliderChangeListener(
    private val value: Float,
    private val parameter: UserParameter,
    private val editor: EffectsEditor,
    private val keyframeSink: EffectsEditor.BindingHelper.KeyframeSink,
    private val view: TextView,
    private val helper: EffectsEditor.BindingHelper
)
  : Lambda<Unit?>(1), Function1<Int, Unit?> {

  fun onValueChanged(i: Int) {
    // Position is scaled by the step, then clamped: position 30 with a step of 0.1 gives 3.0, and
    // with bounds 0 to 2 it becomes 2.0.
    var newValue = i.toFloat() * value
    (parameter as UserParameter.Spinner).let {
      newValue = newValue.coerceIn(it.minValue, parameter.maxValue)
    }
    EffectsEditor.BindingHelper.KeyframeSink.applyKeyframe(editor, parameter, keyframeSink, view, newValue)
    SceneHelpers.updateSceneElement(editor,
        KeyframeValueLambda(helper, parameter, editor, newValue))
  }

  override fun invoke(p1: Int): Unit? = try { onValueChanged(p1); Unit } catch (e1: BindParseException37) { null }
}
