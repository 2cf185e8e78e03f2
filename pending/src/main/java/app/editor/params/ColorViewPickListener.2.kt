/*
 * On a color change, shows the new color in the swatch view, then has the fragment update the
 * scene element with a ColorElementUpdater holding that color.
 */
package app.editor.params

import android.view.View
import app.motion.time.updateSceneElement
import com.prinovo.app.motion.activities.edit.ColorView
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget

class ColorViewPickListener internal constructor(
    private val view: View,
    private val fragment: BorderAndShadowFragment,
    private val adapter: ParameterAdapter
) : ColorPickerWidget.OnColorChangeListener {

    override fun onColorChanged(color: Int) {
        (view as ColorView).setColor(color)
        fragment.updateSceneElement(ColorElementUpdater(
            adapter,
            fragment,
            color
        ))
    }
}
