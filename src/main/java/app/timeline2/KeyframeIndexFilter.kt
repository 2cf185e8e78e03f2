/*
 * A predicate over (position, keyframe) that rejects only the keyframe at index. A null index
 * keeps every keyframe.
 */
package app.timeline2

import com.prinovo.app.motion.scene.Keyframe

internal class KeyframeIndexFilter(val index: Int?) : Function2<Int, Keyframe<Float>, Boolean> {
    override fun invoke(position: Int, keyframe: Keyframe<Float>): Boolean {
        if (index==null) {
            return true
        }
        if (position == index) {
            return false
        }
        return true
    }
}
