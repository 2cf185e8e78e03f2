package app.editor.params

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget
import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.StrokeCap
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.copyWithValueForTime
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.calcSliderTypeValueForSaving
import editing.getElementFractionalTime
import editing.startEditBatch
import editing.updateSceneElement
import history.EditHistory
import kotlin.jvm.internal.Ref
import lens.KeyableLens

/**
 * This fragments provides control over scene objects' (elements') border preferences
 * and drop shadows.
 */
class BorderAndShadowFragment : Fragment() {

    private lateinit var binding: EditParamBorderAndShadowBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditParamBorderAndShadowBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun applyPickedColor(color: Int) {
        updateSceneElement(this) { scene, element ->
            element.copy(stroke = element.stroke.copy(color = element.stroke.color.copyWithValueForTime(scene, element, getElementFractionalTime(this), color)))
        }
    }

    private val BordersProperty = SceneElement::borders

    private val DropShadowProperty = SceneElement::dropShadow

    private val DecorationSizeProperty = KeyableEdgeDecoration::size

    private val EdgeSizeProperty = KeyableEdgeDecoration::size

    private val DecorationColorProperty = KeyableEdgeDecoration::color

    private class StrokeWidthUpdater(private val width: Float) : (Scene, SceneElement) -> SceneElement {
        override fun invoke(scene: Scene, element: SceneElement): SceneElement {
            return element.copy(stroke = element.stroke.copy(width = width / 100f))
        }
    }

    private class StrokeCapUpdater(private val cap: StrokeCap) : (Scene, SceneElement) -> SceneElement {
        override fun invoke(scene: Scene, element: SceneElement): SceneElement {
            return element.copy(stroke = element.stroke.copy(cap = cap))
        }
    }

    class AnimationEndListener(private val fragment: BorderAndShadowFragment) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            if (!fragment.isAdded) {
                return
            }
            fragment.binding.strokePanel.visibility = View.VISIBLE
            fragment.binding.shadowPanel.visibility = View.INVISIBLE
        }
    }

    class ColorPickListener(private val fragment: BorderAndShadowFragment) : ColorPickerWidget.OnColorChangeListener {

        override fun onColorChanged(color: Int) {
            fragment.binding.colorView.setColor(color)
            fragment.applyPickedColor(color)
        }
    }

    /**
     * Applies the values entered on the keypad to the keyable parameter reached through [lens],
     * converting them to the type of the parameter's current value.
     */
    class KeypadValueHandler<T>(
        private val editBatch: Ref.ObjectRef<Any?>,
        private val history: EditHistory,
        private val currentValue: T,
        private val parameter: UserParameter,
        private val fragment: Fragment,
        private val lens: KeyableLens<T>
    ) : (List<Float>) -> Unit {

        @Suppress("UNCHECKED_CAST")
        override fun invoke(values: List<Float>) {
            if (editBatch.element == null) {
                editBatch.element = startEditBatch(history)
            }
            val newValue: T = when (currentValue) {
                is Quaternion -> Quaternion.fromEulerAngles(values[0].toDouble(), values[1].toDouble(), values[2].toDouble()) as T
                is Vector2D -> Vector2D(values[0], values[1]) as T
                is Vector3D -> Vector3D(values[0], values[1], values[2]) as T
                is Float -> when (parameter) {
                    is UserParameter.Spinner -> calcSliderTypeValueForSaving(parameter.sliderType, values[0] / parameter.multiplier) as T
                    is UserParameter.Slider -> calcSliderTypeValueForSaving(parameter.sliderType, values[0]) as T
                    else -> values[0] as T
                }
                else -> values[0] as T
            }
            updateSceneElement(fragment) { scene, element ->
                lens.modify(element) { keyable ->
                    keyable.copyWithValueForTime(scene, element, getElementFractionalTime(fragment), newValue)
                }
            }
        }
    }

}
