/*
 * Orders float keyframes by ascending time, using the natural order of the time values.
 */
package app.timeline2

import com.prinovo.app.motion.scene.Keyframe
import kotlin.comparisons.compareValues

class KeyframeTimeComparator : Comparator<Keyframe<Float>> {
    override fun compare(a: Keyframe<Float>, b: Keyframe<Float>): Int = compareValues(a.time, b.time)
}
