/*
 * Turns a packed ARGB color int into a SolidColor with each channel scaled to 0 to 1. It stores
 * that value in the keyable at the element's current fractional time and returns the copy.
 */
package app.editor.params

import android.graphics.Color
import app.motion.time.getElementFractionalTime
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.copyWithValueForTime

//Modifies the solid color at the current time
internal class SolidColorKeyableUpdater(private val scene: Scene, private val element: SceneElement, private val fragment: BorderAndShadowFragment, private val color: Int) : (Keyable<SolidColor>) -> Keyable<SolidColor> {
    override fun invoke(k: Keyable<SolidColor>): Keyable<SolidColor> {
        // The time is read from the fragment at each call, so the key lands at the current
        // playhead.
        val timeFraction = fragment.getElementFractionalTime()
        val red = Color.red(color).toFloat()
        val green = Color.green(color).toFloat()
        val blue = Color.blue(color).toFloat()
        val alpha = Color.alpha(color).toFloat()
        // Each 0 to 255 channel is divided by 255. For example, red 255 becomes 1.0, green 128
        // about 0.502 and alpha 0 becomes 0.0.
        return k.copyWithValueForTime(scene, element, timeFraction, SolidColor(red / 255.toFloat(), green / 255.toFloat(), blue / 255.toFloat(), alpha / 255.toFloat()))
    }
}
