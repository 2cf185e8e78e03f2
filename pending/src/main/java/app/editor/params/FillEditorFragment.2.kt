package app.editor.params

import android.view.View
import app.lens.PropertyLens
import app.lens.PropertyPath
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget
import com.prinovo.app.motion.scene.GradientFill
import com.prinovo.app.motion.scene.GradientType
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import util.RandomUtils
import util.StringDecoder

/**
 * Fragment for editing fill settings (colors, gradients).
 */
class FillEditorFragment : EditorFragment() {

    private lateinit var gradientButtons: Map<View, GradientType>

    private object FillGradientProperty : PropertyReference1Impl(SceneElement::class.java, fillGradientName(), fillGradientSignature(), 0) {
        override fun get(`receiver`: Any?): Any? {
            return (`receiver` as SceneElement).fillGradient
        }
    }

    private object EndColorProperty : PropertyReference1Impl(GradientFill::class.java, endColorName(), endColorSignature(), 0) {
        override fun get(`receiver`: Any?): Any? {
            return (`receiver` as GradientFill).endColor
        }
    }

    private class GradientTypeUpdater(private val fragment: FillEditorFragment, private val view: View) : Function2<Scene, SceneElement, SceneElement> {

        public override fun invoke(scene: Scene, element: SceneElement): SceneElement {
            return applyGradientType(scene, element)
        }

        private fun applyGradientType(scene: Scene, element: SceneElement): SceneElement {
            // Applies the gradient type mapped to this view to the element's fill gradient.
            val gradientTypes = fragment.gradientButtons
            val gradientType = gradientTypes[view]!!
            val fillGradient = element.fillGradient
            val copied = fillGradient.copy(gradientType)
            return element.copy(fillGradient = copied)
        }
    }

    class ColorPaletteListener(
        private val fragment: FillEditorFragment
    ) : ColorPickerWidget.OnColorChangedListener {
        override fun onColorChanged(color: Int) {
            fragment.requestColorPicker(
                300,
                color,
                PropertyPath(
                    SceneElement::class,
                    EndColorProperty.returnType,
                    PropertyLens(SceneElement::class, FillGradientProperty.returnType, FillGradientProperty),
                    EndColorProperty
                ).toString()
            )
        }
    }

}

private fun fillGradientName(): String {
    val seed = StringDecoder.seed()
    val word = if (seed * 3 % seed != 0) RandomUtils.xorChars(1, "") else ""
    return StringDecoder.decode(word, -29)
}

private fun fillGradientSignature(): String {
    val seed = StringDecoder.seed()
    val word = if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 35)
    return StringDecoder.decode(word, 78)
}

private fun endColorName(): String {
    val seed = RandomUtils.randomInt()
    val word = if (seed * 4 % seed == 0) "" else RandomUtils.xorChars(44, "")
    return RandomUtils.xorChars(6, word)
}

private fun endColorSignature(): String {
    val seed = RandomUtils.randomInt()
    val word = if (seed * 4 % seed != 0) RandomUtils.xorChars(103, "") else ""
    return RandomUtils.xorChars(3, word)
}
