/*
 * Edits the stroke of the selected scene element from this fragment's controls. Colour picks,
 * keypad entries, stroke size, width and cap each become a function from (Scene, SceneElement) to
 * a new SceneElement, which is passed to updateSceneElement. Animated values go through
 * copyWithValueForTime at the element's current fractional time, while width and cap replace the
 * stored value outright. The binding made in onCreateView is state shared by every listener, so
 * the listeners must run only after the view exists; two of them also check isAdded. A colour pick
 * can instead open ColorPickerActivity, passing the colour and, for the stroke palette, a property
 * path string.
 */
package app.editor.params

import app.lens.PropertyPath
import app.ui.binding.EditParamBorderAndShadowBinding
import app.lens.Lens
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget
import com.prinovo.app.motion.scene.keyable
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
import app.motion.time.SceneHelpers.getElementFractionalTime
import editing.startEditBatch
import editing.updateSceneElement
import history.EditHistory
import kotlin.jvm.internal.Ref
import android.content.Intent
import androidx.core.os.bundleOf
import app.lens.PropertyLens
import app.motion.time.SceneHelpers
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.ColorPickerActivity
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget.OnColorChangedListener
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.KeyableFloat
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.valueAtTime
import resources.strings.EncodedStrings
import text.StringTable
import util.StringDecoder

/**
 * This fragments provides control over scene objects' (elements') border preferences
 * and drop shadows.
 */
class BorderAndShadowFragment : Fragment() {

    /**
     * Set only in onCreateView; the nested listeners read it through their fragment reference, so
     * touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: EditParamBorderAndShadowBinding

    /** The palette container that the colour picker was opened from. */
    private var containerId: Int = R.id.paletteStrokeContainer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = EditParamBorderAndShadowBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** A colour picked on the stroke's colour field colours the selected layer's stroke. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener holds this fragment, so each picked colour both repaints the widget and
        // edits the scene.
        binding.colorView.setOnColorChangeListener(ColorPickListener(this))
    }

    private fun applyPickedColor(color: Int) {
        // Writes a SolidColor into the stroke colour for the element's current fractional time,
        // leaving the other stroke fields as they were.
        updateSceneElement(this) { scene, element ->
            element.copy(stroke = element.stroke.copy(color = element.stroke.color.copyWithValueForTime(scene, element, getElementFractionalTime(this), SolidColor(color))))
        }
    }

    private val BordersProperty = SceneElement::borders

    private val DropShadowProperty = SceneElement::dropShadow

    private val DecorationSizeProperty = KeyableEdgeDecoration::size

    private val EdgeSizeProperty = KeyableEdgeDecoration::size

    private val DecorationColorProperty = KeyableEdgeDecoration::color

    /**
     * The slider width is divided by 100, so 250 becomes 2.5. The stroke size is replaced with
     * keyable(...) rather than written for the current time.
     */
    private class StrokeWidthUpdater(private val width: Float) : (Scene, SceneElement) -> SceneElement {
        override fun invoke(scene: Scene, element: SceneElement): SceneElement {
            return element.copy(stroke = element.stroke.copy(size = keyable(width / 100f)))
        }
    }

    /**
     * A cap is a plain value, not a keyable, so it is copied in directly with no time involved.
     */
    private class StrokeCapUpdater(private val cap: StrokeCap) : (Scene, SceneElement) -> SceneElement {
        override fun invoke(scene: Scene, element: SceneElement): SceneElement {
            return element.copy(stroke = element.stroke.copy(cap = cap))
        }
    }

    class AnimationEndListener(private val fragment: BorderAndShadowFragment) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            // The animation can finish after the fragment has been removed, when its views should
            // no longer be touched.
            if (!fragment.isAdded) {
                return
            }
            fragment.binding.strokePanel.visibility = View.VISIBLE
            // INVISIBLE keeps the shadow panel's layout space, unlike GONE.
            fragment.binding.shadowPanel.visibility = View.INVISIBLE
        }
    }

    class ColorPickListener(private val fragment: BorderAndShadowFragment) : ColorPickerWidget.OnColorChangeListener {

        override fun onColorChanged(color: Int) {
            // The swatch is updated first so the widget shows the colour even if the scene edit
            // changes nothing visible.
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
        private val lens: Lens<SceneElement, Keyable<T>>
    ) : (List<Float>) -> Unit {

        /**
         * The casts to T below are checked only at runtime, against the type of currentValue.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(values: List<Float>) {
            // The batch lives in a shared Ref, so only the first call on that Ref starts one and
            // later keypad entries reuse it.
            if (editBatch.element == null) {
                editBatch.element = startEditBatch(history)
            }
            // The branch follows the runtime type of currentValue. values must hold at least as
            // many entries as that type reads, up to three for Quaternion or Vector3D, or indexing
            // throws. For a Spinner with multiplier 100, an entry of 50 is passed as 0.5 to
            // calcSliderTypeValueForSaving.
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
            // When the lens cannot reach a keyable it returns null, and the element is kept
            // unchanged.
            updateSceneElement(fragment) { scene, element ->
                lens.modify(element) { keyable ->
                    keyable.copyWithValueForTime(scene, element, getElementFractionalTime(fragment), newValue)
                } ?: element
            }
        }
    }

    // Sets the stroke size of the selected element from a picked value and refreshes its label.
    private inner class StrokeSizeLabelUpdater : (Int) -> Unit {
        /**
         * Builds the scene edit for a single picked pixel value.
         */
        private inner class ElementKeyframeLambda(private val resultPx: Int) : (Scene, SceneElement) -> SceneElement {
            private fun applyStrokeKeyframe(s: Scene, e: SceneElement): SceneElement {
                // The path goes from SceneElement to its stroke, then to that decoration's size,
                // so only the stroke size is rewritten.
                return PropertyPath(
                    SceneElement::class,
                    KeyableEdgeDecoration::size.returnType,
                    PropertyLens(SceneElement::class, SceneElement::stroke.returnType, SceneElement::stroke),
                    KeyableEdgeDecoration::size
                ).modify(e, KeyableScaleLambda(s, e, resultPx))
            }

            override fun invoke(s: Scene, e: SceneElement): SceneElement = applyStrokeKeyframe(s, e)

            /**
             * Halves the picked value, so 10 is stored as 5.0 at the element's fractional time for
             * the fragment's current time.
             */
            private inner class KeyableScaleLambda(private val s: Scene, private val e: SceneElement, private val resultPx: Int) : (KeyableFloat) -> KeyableFloat {
                override fun invoke(kp: KeyableFloat): KeyableFloat {
                    val displayPx = resultPx / 2f
                    val time = e.fractionalTime(SceneHelpers.getFragmentCurrentTime(this@BorderAndShadowFragment))
                    return kp.copyWithValueForTime(s, e, time, displayPx)
                }
            }
        }

        /**
         * Writes the scene first and then reads the selected element back, so the label shows the
         * stored value, not resultPx.
         */
        fun updateLabel(resultPx: Int) {
            SceneHelpers.updateSceneElement(this@BorderAndShadowFragment, ElementKeyframeLambda(resultPx))
            val el = SceneHelpers.getFragmentSelectedElement(this@BorderAndShadowFragment)
            // There may be no selected element, or the fragment may already be detached.
            if (el != null && isAdded) {
                val formatSeed = StringDecoder.seed()
                val format = StringDecoder.decode(if (formatSeed * 5 % formatSeed != 0) StringTable.decode(121, "") else "", -25)
                // The label shows the stroke size at the current time. After a pick of 10 it
                // formats 5.0, provided the write above reached that element.
                binding.unitText.text = String.format(
                    format,
                    el.stroke.size.valueAtTime(
                        el.fractionalTime(SceneHelpers.getFragmentCurrentTime(this@BorderAndShadowFragment))
                    )
                )
            }
        }

        /**
         * Lets the class be passed wherever an (Int) -> Unit is expected.
         */
        override fun invoke(resultPx: Int) {
            updateLabel(resultPx)
        }
    }

    // Opens the color picker with the picked color and, for the stroke palette, the edited lens.
    inner class ColorPickedListener : OnColorChangedListener {
        override fun onColorPicked(color: Int) {
            // Only the stroke palette sends a path string; any other container leaves pathStr as
            // Unit.
            val pathStr = if (containerId == R.id.paletteStrokeContainer) {
                val path = PropertyPath(
                    SceneElement::class,
                    KeyableEdgeDecoration::color.returnType,
                    PropertyLens(SceneElement::class, SceneElement::stroke.returnType, SceneElement::stroke),
                    KeyableEdgeDecoration::color
                )
                path.toString()
            } else Unit

            val colorKeySeed = StringTable.seed()
            val colorKey = StringTable.decode(3, if (colorKeySeed * 5 % colorKeySeed != 0) StringDecoder.decode("", 120) else EncodedStrings.COLOR_EXTRA_KEY)
            val pathKeySeed = StringTable.seed()
            val pathKey = StringTable.decode(64, if (pathKeySeed * 3 % pathKeySeed == 0) "" else StringDecoder.decode("", 44))

            // Request code 100 lets the result be matched to this colour request when it comes
            // back.
            val intent = Intent(requireActivity(), ColorPickerActivity::class.java)
            intent.putExtras(bundleOf(colorKey to color, pathKey to pathStr))
            startActivityForResult(intent, 100)
        }
    }
}
