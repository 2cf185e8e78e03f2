package app.editor.params

import com.prinovo.app.motion.scene.visualeffect.VisualEffect
import com.prinovo.app.motion.scene.visualeffect.affinityFor

// Orders effects by descending affinity for the given set.
class AffinityComparator(
    private val set: Set<@JvmSuppressWildcards Any?>
) : Comparator<VisualEffect> {
    override fun compare(
        o1: VisualEffect,
        o2: VisualEffect
    ): Int {
        return compareValues(o2.affinityFor(set), o1.affinityFor(set))
    }
}
