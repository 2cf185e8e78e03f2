package app.editor.params

import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Keyframe
import com.prinovo.app.motion.scene.closestSurroundingTime

/**
 * Selects the closest surrounding keyframe for a given time.
 */
class ClosestKeyframeSelector(private val time: Float) : (Keyable<*>) -> Keyframe<*> {
    override fun invoke(key: Keyable<*>): Keyframe<*> {
        // Only the second item of the surrounding pair is kept.
        return key.closestSurroundingTime(time).second!!
    }
}
