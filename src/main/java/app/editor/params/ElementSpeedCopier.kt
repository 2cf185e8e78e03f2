/*
 * Copies a scene element with a new speed factor pw, keeping the original start time and
 * stretching or shrinking the end time by the old-to-new speed ratio.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.keyable
import kotlin.math.roundToInt

internal class ElementSpeedCopier(
    private val element: SceneElement,
    private val pw: Float
) : Function2<Scene, SceneElement, SceneElement> {

    override fun invoke(scene: Scene, target: SceneElement): SceneElement {
        return copyWithSpeed(scene, target)
    }

    fun copyWithSpeed(scene: Scene, target: SceneElement): SceneElement {
        // Example: nestedSceneSpeedFactor 2, pw 4, start 100, end 300 gives ratio 0.5, duration
        // 200, new end 200.
        val ratio = element.nestedSceneSpeedFactor / pw
        val duration = element.endTime - element.startTime
        return target.copy(
            endTime = (element.startTime.toFloat() + duration * ratio).roundToInt(),
            speedFactor = keyable(pw)
        )
    }
}
