/*
 * Sorts ShaderGroup objects in ascending id order using compareValues.
 */
package app.path

import com.prinovo.app.motion.scene.visualeffect.ShaderGroup
import java.util.Comparator
import kotlin.comparisons.compareValues

/**
 * Orders shader groups by their id.
 */
class ShaderGroupIdComparator<T> : Comparator<ShaderGroup> {
    /**
     * A negative result means o1 sorts before o2.
     */
    override fun compare(o1: ShaderGroup, o2: ShaderGroup): Int {
        return compareValues(o1.id, o2.id)
    }
}
