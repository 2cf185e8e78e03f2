package app.editor.params

import resources.strings.EncodedStrings
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.lens.NestedPropertyLens
import app.lens.PropertyLens
import app.motion.time.SceneHelpers
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.ColorPickerActivity
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget.OnColorChangedListener
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyWithValueForTime
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.valueAtTime
import text.StringTable
import util.StringDecoder

class BorderAndShadowFragment : Fragment() {

    // Sets the stroke size of the selected element from a picked value and refreshes its label.
    private inner class StrokeSizeLabelUpdater : (Int) -> Unit {
        private inner class ElementKeyframeLambda(private val resultPx: Int) : (Scene, SceneElement) -> SceneElement {
            private fun applyStrokeKeyframe(s: Scene, e: SceneElement): SceneElement {
                return NestedPropertyLens(
                    SceneElement::class,
                    KeyableEdgeDecoration::size.returnType,
                    PropertyLens(SceneElement::class, SceneElement::stroke.returnType, SceneElement::stroke),
                    KeyableEdgeDecoration::size
                ).modify(e, KeyableScaleLambda(s, e, resultPx))
            }

            override fun invoke(s: Scene, e: SceneElement): SceneElement = applyStrokeKeyframe(s, e)

            private inner class KeyableScaleLambda(private val s: Scene, private val e: SceneElement, private val resultPx: Int) : (Keyable<Float>) -> Keyable<Float> {
                override fun invoke(kp: Keyable<Float>): Keyable<Float> {
                    val displayPx = resultPx / 2f
                    val time = e.fractionalTime(SceneHelpers.getFragmentCurrentTime(this@BorderAndShadowFragment))
                    return kp.copyWithValueForTime(s, e, time, displayPx)
                }
            }
        }

        fun updateLabel(resultPx: Int) {
            SceneHelpers.updateSceneElement(this@BorderAndShadowFragment, ElementKeyframeLambda(resultPx))
            val el = SceneHelpers.getFragmentSelectedElement(this@BorderAndShadowFragment)
            if (el != null && isAdded) {
                val formatSeed = StringDecoder.seed()
                val format = StringDecoder.decode(if (formatSeed * 5 % formatSeed != 0) StringTable.decode(121, "") else "", -25)
                binding.unitText.text = String.format(
                    format,
                    el.stroke.size.valueAtTime(
                        el.fractionalTime(SceneHelpers.getFragmentCurrentTime(this@BorderAndShadowFragment))
                    )
                )
            }
        }

        override fun invoke(resultPx: Int) {
            updateLabel(resultPx)
        }
    }

    // Opens the color picker with the picked color and, for the stroke palette, the edited lens.
    inner class ColorPickedListener : OnColorChangedListener {
        override fun onColorPicked(color: Int) {
            val pathStr = if (containerId == R.id.paletteStrokeContainer) {
                val path = NestedPropertyLens(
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

            val intent = Intent(requireActivity(), ColorPickerActivity::class.java)
            intent.putExtras(bundleOf(colorKey to color, pathKey to pathStr))
            startActivityForResult(intent, 100)
        }
    }
}
