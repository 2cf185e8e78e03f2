/*
 * A value type for one frame, holding its nanosecond time, its size and its number, with equality,
 * hashing and printing based on all three.
 */
package app.frame2

import app.time.Instant2
import geometry.Resolution

class FrameInfo(val time: Long, val size: Resolution, val number: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrameInfo) return false

        // Time is compared through Instant2 rather than ==, and hashCode uses Instant2.hashNanos
        // to match.
        if (!Instant2.isEqual(time, other.time)) return false
        if (size != other.size) return false
        return number == other.number
    }

    override fun hashCode(): Int {
        var result = Instant2.hashNanos(time)
        result = 31 * result + size.hashCode()
        result = 31 * result + number
        return result
    }

    override fun toString(): String {
        return "FrameInfo(time=${Instant2.formatNanos(time)}, size=$size, number=$number)"
    }
}
