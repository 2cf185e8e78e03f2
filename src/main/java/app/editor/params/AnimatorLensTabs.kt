package app.editor.params

import app.lens.Lens
import util.StringDecoder
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.animators.AnimatorOf

/**
 * An animator together with the lens into the element it animates and the ids of
 * the tabs it belongs to.
 */
data class AnimatorLensTabs(
    val animator: AnimatorOf,
    val lens: Lens<SceneElement, Keyable<out Any>>,
    val tabIds: Set<Int> = emptySet(),
) {
    // The animator is compared by identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimatorLensTabs) return false
        if (animator !== other.animator) return false
        if (lens != other.lens) return false
        if (tabIds != other.tabIds) return false
        return true
    }

    override fun hashCode(): Int {
        var result = animator.hashCode()
        result = 31 * result + lens.hashCode()
        result = 31 * result + tabIds.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.decode(1219, ""))
            .append(animator)
            .append(StringDecoder.decode(3, ""))
            .append(lens)
            .append(StringDecoder.decode(119, ""))
            .append(tabIds)
            .append(')')
            .toString()
    }
}
