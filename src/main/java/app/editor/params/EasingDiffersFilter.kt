package app.editor.params

import com.prinovo.app.motion.easing.Easing
import com.prinovo.app.motion.scene.Keyframe

/**
 * Matches easings that differ from the keyframe's easing.
 */
class EasingDiffersFilter(private val kf: Keyframe<*>) : (Easing) -> Boolean {
    override fun invoke(easing: Easing): Boolean {
        // Compares with equals, so an easing equal to the keyframe's easing does not match, even
        // if it is a separate object.
        return easing != kf.easing
    }
}
