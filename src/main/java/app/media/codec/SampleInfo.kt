/*
 * Read result describing one sample by its presentation time, byte size and flags, compared and
 * hashed by value.
 */
package app.media.codec

import util.StringDecoder

internal class SampleInfo(val pts: Long, val size: Int, private val flags: Int) : ReadResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SampleInfo) return false

        if (pts != other.pts) return false
        if (size != other.size) return false
        if (flags != other.flags) return false

        return true
    }

    /**
     * Combines the three fields with the usual multiply-by-31 scheme, so equal samples get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = pts.hashCode()
        result = 31 * result + size
        result = 31 * result + flags
        return result
    }

    /**
     * Text form gives pts, size and flags in that order and ends with a closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.decode("", -3))
            .append(pts)
            .append(StringDecoder.decode("", -64))
            .append(size)
            .append(StringDecoder.decode("", 135))
            .append(flags)
            .append(')')
            .toString()
    }
}
