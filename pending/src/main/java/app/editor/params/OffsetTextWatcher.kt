/*
 * Applies one typed coordinate to the selected element's border offset. It reads the offset as it
 * stands at the current time and replaces x or y, whichever view is activated. It then writes both
 * coordinates back into the two text views and passes an ApplyOffsetToElement update to
 * updateSceneElement.
 */
package app.editor.params

import androidx.appcompat.widget.AppCompatTextView
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.valueAtTime
import app.motion.time.getFragmentCurrentTime
import app.motion.time.getFragmentSelectedElement
import fragments.updateSceneElement
import kotlin.math.roundToInt
import app.lens.Lens
import app.lens.PropertyPath

internal class OffsetTextWatcher(
    private val parameterAdapter: BorderAndShadowFragment.ParameterAdapter,
    private val fragment: BorderAndShadowFragment,
    private val xView: AppCompatTextView,
    private val yView: AppCompatTextView
) : Function1<Int, Unit> {

    override fun invoke(pos: Int) {
        val offsetLens = PropertyPath(
            SceneElement::class,
            EdgeOffsetProperty.returnType,
            parameterAdapter.getBorderLens(),
            EdgeOffsetProperty
        ) as Lens<SceneElement, Any?>
        // With no element selected, nothing is read, shown or updated.
        val element = fragment.getFragmentSelectedElement()?:return
        val offsetKeyable = offsetLens.get(element) as Keyable<Vector2D>
        // Converting the fragment's current time to the element's fractional time means the
        // coordinate left alone keeps its interpolated value at that moment.
        val value = offsetKeyable.valueAtTime(element.fractionalTime(fragment.getFragmentCurrentTime()))
        // The activated view decides which coordinate receives the new value
        val newValue = if (xView.isActivated)
            // Example: pos 12 with the x view activated and a current value of (3.4, 7.6) gives
            // (12.0, 7.6).
            Vector2D(pos*1.0f, value.y)
        else
            Vector2D(value.x, pos*1.0f)


        // Only the displayed text is rounded, so 7.6 shows as "8" while the vector keeps 7.6.
        xView.text = newValue.x.roundToInt().toString()
        yView.text = newValue.y.roundToInt().toString()

        // The write path uses OffsetProperty, while the read above used EdgeOffsetProperty. Both
        // return the decoration's offset.
        fragment.updateSceneElement(ApplyOffsetToElement(parameterAdapter, fragment, newValue))
    }

}
