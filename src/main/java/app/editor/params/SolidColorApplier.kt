/*
 * Produces a function that replaces a Keyable<SolidColor> with a copy holding a new color at the
 * editor's current fractional element time.
 */
package app.editor.params

import android.graphics.Color
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.copyWithValueForTime
import app.motion.time.SceneHelpers

/**
 * Sets the new color on the current element time
 */
class SolidColorApplier(
    private val scene: Scene,
    private val element: SceneElement,
    private val editor: EffectsEditor,
    private val color: Int
) : (Keyable<SolidColor>) -> Keyable<SolidColor> {
    override fun invoke(keyable: Keyable<SolidColor>): Keyable<SolidColor> {
        val f = SceneHelpers.getElementFractionalTime(editor)
        // Each 0–255 channel of the ARGB int is divided by 255; for example, 0x80FF0000 gives red
        // 1.0, green 0, blue 0 and alpha about 0.502.
        return keyable.copyWithValueForTime(scene, element, f, SolidColor(Color.red(color)/255f, Color.green(color)/255f, Color.blue(color)/255f, Color.alpha(color)/255f))
    }
}
