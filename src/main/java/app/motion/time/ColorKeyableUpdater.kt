/*
 * Turns a packed ARGB colour int into a SolidColor and keyframes it into a keyable colour
 * property. The keyframe goes at the element's own time for the activity's current playback
 * position.
 */
package app.motion.time

import android.app.Activity
import android.graphics.Color
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.copyWithValueForTime

internal class ColorKeyableUpdater(val scene:Scene, val element:SceneElement, val activity:Activity, val color: Int) : (Keyable<SolidColor>)->Keyable<SolidColor> {
    override fun invoke(propertyValue: Keyable<SolidColor>): Keyable<SolidColor> {
        // Each 0..255 channel becomes a float in 0..1, so 0xFF0000FF gives red 0, green 0, blue 1
        // and alpha 1.
        val newValue = SolidColor(
            Color.red(color) / 255f,
            Color.green(color) / 255f,
            Color.blue(color) / 255f,
            Color.alpha(color) / 255f
        )
        // Keyframe the new color at the activity's current time
        val fractionalTime = element.fractionalTime(activity.currentTime)
        // activity.currentTime is the extension that reads 0 when the activity is not a
        // PlayerController.
        return propertyValue.copyWithValueForTime(scene, element, fractionalTime, newValue)
    }
}
