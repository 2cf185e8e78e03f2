/*
 * Holds a start and end SolidColor, and treats two ranges as equal only when both colors match in
 * the same order.
 */
package app.timeline2

import com.prinovo.app.motion.scene.SolidColor

/**
 * Data class representing a color range
 */
data class ColorRange(val start: SolidColor, val end: SolidColor) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorRange) return false

        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        // Order matters here: with a start hash of 1 and an end hash of 2, the result is 33, but
        // swapped it is 63.
        result = 31 * result + end.hashCode()
        return result
    }
}
