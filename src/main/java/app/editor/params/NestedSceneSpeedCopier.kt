/*
 * Copies a scene element with the new speed factor, recomputing its end time from its start so the
 * duration scales inversely with speed.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.keyable
import kotlin.math.roundToInt

internal class NestedSceneSpeedCopier(
    private val element: SceneElement,
    private val factor: Float
) : Function2<Scene, SceneElement, SceneElement> {

    override fun invoke(scene: Scene, target: SceneElement): SceneElement {
        return copyWithNestedSpeed(scene, target)
    }

    fun copyWithNestedSpeed(scene: Scene, target: SceneElement): SceneElement {
        // Example: nestedSceneSpeedFactor 1, factor 0.5, start 0, end 100 gives ratio 2, so the
        // end moves to 200.
        val ratio = element.nestedSceneSpeedFactor / factor
        val duration = element.endTime - element.startTime
        return target.copy(
            endTime = (element.startTime.toFloat() + duration * ratio).roundToInt(),
            speedFactor = keyable(factor)
        )
    }
}
