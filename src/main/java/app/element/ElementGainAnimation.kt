/*
 * Adapts a scene element's gain curve to the VolumeShaper interface. volumeAt converts a
 * nanosecond time to milliseconds, offsets it by the element's start time, maps it to fractional
 * time and samples the gain there.
 */
package app.element

import app.time.Instant2
import audio.VolumeShaper
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.valueAtTime

class ElementGainAnimation(private val element: SceneElement) : VolumeShaper {
    override fun volumeAt(time: Long): Float {
        // Example: a time of 2_000_000_000 ns with startTime 500 gives 2000 + 500 = 2500 ms.
        val elementLocalTimeMillis = Instant2.fromNanos<Any>(time).toMillis().toInt() + element.startTime
        val ft = fractionalTime(element, elementLocalTimeMillis)
        return element.gain.valueAtTime(ft)
    }

    /**
     * Animations over different elements are equal when gain, start time and end time all match;
     * hashCode uses the same three fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ElementGainAnimation

        if (element.gain != other.element.gain) return false
        if (element.startTime != other.element.startTime) return false
        if (element.endTime != other.element.endTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = element.gain.hashCode()
        result = 31 * result + element.startTime
        result = 31 * result + element.endTime
        return result
    }
}
