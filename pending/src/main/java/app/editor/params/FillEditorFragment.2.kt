/*
 * Listeners and scene edits for the fill editor. The palette listeners open a picker with a
 * request code and the text of a lens to the colour being edited: 100 for the solid fill, 200 for
 * the gradient start and 300 for the gradient end. The colour-change listeners update the gradient
 * preview bar and then rewrite both gradient colours together. Each (Scene, SceneElement) ->
 * SceneElement class returns a copy of the element with one fill setting changed.
 */
package app.editor.params

import android.content.Intent
import android.graphics.Color
import app.lens.PropertyLens
import app.lens.PropertyPath
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget
import com.prinovo.app.motion.scene.GradientFill
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.copyWithValueForTime
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.rendering.TextureCropMode
import timeline.currentTime
import util.StringDecoder

// The rest of FillEditorFragment.kt (a piece of it): listeners and edits that repeat the fragment's own lambdas under
// other names and call members it doesn't have (requestColorPicker, showColorPalette,
// updateGradientColor, FillTypeOption, gradientStartColor ...). They wait here; the fragment is built.

class FillEditorFragment {
    /**
     * The gradient end colour uses request code 300, next to 100 and 200 for the other two
     * colours, so the three picker requests stay distinct.
     */
    class ColorPaletteListener(
        private val fragment: FillEditorFragment
    ) : ColorPickerWidget.OnColorChangedListener {
        override fun onColorChanged(color: Int) {
            // The lens path goes from the element to fillGradient and then to the end colour. Only
            // its toString() is handed over.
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

// Opens the palette for the element's solid fill color.
class FillColorListener(private val fragment: FillEditorFragment) : ColorPickerWidget.OnShowColorPaletteListener {

    override fun onShowColorPalette(color: Int) {
        // An unbound reference to SceneElement.fillColor, wrapped as a one-step lens.
        val property = SceneElement::fillColor
        fragment.showColorPalette(100, color,
            PropertyLens(SceneElement::class, property.returnType, property).toString())
    }
}

// Opens the palette for the start color of the element's gradient fill.
class GradientStartColorPaletteListener(private val fragment: FillEditorFragment) : ColorPickerWidget.OnShowColorPaletteListener {

    override fun onShowColorPalette(color: Int) {
        val gradientProperty = SceneElement::fillGradient
        // Two steps: the element's fillGradient, then the gradient's startColor.
        val gradientLens = PropertyLens(SceneElement::class, gradientProperty.returnType, gradientProperty)
        val startColorProperty = GradientFill::startColor
        fragment.showColorPalette(200, color,
            PropertyPath(SceneElement::class, startColorProperty.returnType, gradientLens, startColorProperty).toString())
    }
}

class StartColorListener(private val fragment: FillEditorFragment) : ColorPickerWidget.OnColorChangeListener {

    override fun onColorChange(color: Int) {
        // The preview bar is updated first. The model edit then pairs the new start colour with
        // the colour currently shown in the end swatch, so both gradient ends are rewritten
        // together.
        fragment.binding.gradationBar.setStartColor(color)
        fragment.updateGradientColor(color, fragment.binding.gradientEndColor.color)
    }
}

class EndColorListener(private val fragment: FillEditorFragment) : ColorPickerWidget.OnColorChangeListener {

    override fun onColorChange(color: Int) {
        // Mirror of StartColorListener: the new end colour is paired with the start swatch's
        // current colour.
        fragment.binding.gradationBar.setEndColor(color)
        fragment.updateGradientColor(fragment.binding.gradientStartColor.color, color)
    }
}

class RequestLogMessage(private val requestCode: Int, private val data: Intent?) : () -> String {

    /**
     * Builds the log text only when it is invoked: a decoded prefix, the request code, a space,
     * and the intent's toString(), which is "null" when no data came back.
     */
    override fun invoke(): String = StringDecoder.decode("", 3) + requestCode + ' ' + data
}

class SetTextureCropMode(private val cropMode: TextureCropMode) : (Scene, SceneElement) -> SceneElement {

    /**
     * Returns a copy with only textureCropMode replaced. The element passed in is left as it is.
     */
    override fun invoke(scene: Scene, element: SceneElement): SceneElement =
        element.copy(textureCropMode = cropMode)
}

class SetFillType(private val option: FillEditorFragment.FillTypeOption) : (Scene, SceneElement) -> SceneElement {

    /**
     * The new fill type comes from the chosen option's fillType.
     */
    override fun invoke(scene: Scene, element: SceneElement): SceneElement =
        element.copy(fillType = option.fillType)
}

class UpdateGradientColor(private val startColor: Int, private val endColor: Int) : (Scene, SceneElement) -> SceneElement {

    override fun invoke(scene: Scene, element: SceneElement): SceneElement {
        val fillGradient = element.fillGradient
        // Channels are scaled from 0–255 to 0–1 floats. For example, 0x80FF0000 gives red 1.0,
        // green 0, blue 0 and alpha about 0.502.
        val start = SolidColor(Color.red(startColor) / 255.0f, Color.green(startColor) / 255.0f,
            Color.blue(startColor) / 255.0f, Color.alpha(startColor) / 255.0f)
        // Both ends are plain SolidColor values replaced outright, with no time involved, unlike
        // the keyable write in UpdateFillColor.
        return element.copy(fillGradient = fillGradient.copy(
            startColor = start,
            endColor = SolidColor(Color.red(endColor) / 255.0f, Color.green(endColor) / 255.0f,
                Color.blue(endColor) / 255.0f, Color.alpha(endColor) / 255.0f)))
    }
}

// Writes the picked color into the fill color keyable at the fragment's current time.
class UpdateFillColor(private val fragment: FillEditorFragment, private val color: Int) : (Scene, SceneElement) -> SceneElement {

    override fun invoke(scene: Scene, element: SceneElement): SceneElement {
        val fillColor = element.fillColor
        // The fragment's current time is converted to the element's fractional time before the
        // colour is written at it.
        val fractionalTime = element.fractionalTime(fragment.currentTime())
        // The colour goes into the existing keyable at that time instead of replacing the keyable
        // as a whole.
        return element.copy(fillColor = fillColor.copyWithValueForTime(scene, element, fractionalTime,
            SolidColor(Color.red(color) / 255.0f, Color.green(color) / 255.0f, Color.blue(color) / 255.0f,
                Color.alpha(color) / 255.0f)))
    }
}
