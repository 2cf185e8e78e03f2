/*
 * Pairs a start and an end ByteIndex and requires start to be strictly before end, so an empty or
 * reversed range cannot be built. Equality compares both ends.
 */
package app.imaging

class ByteIndexRange(val start: ByteIndex, val end: ByteIndex) {
    init {
        require(start < end) { "Start index $start must be smaller than end index $end" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ByteIndexRange) return false
        if (start != other.start) return false
        if (end != other.end) return false
        return true
    }

    override fun hashCode(): Int {
        var result: Int = start.hashCode()
        // Combines both ends with the usual multiplier of 31.
        result = 31 * result + end.hashCode()
        return result
    }

    override fun toString(): String {
        return "ByteIndexRange(startIndex=$start, endIndex=$end)"
    }
}
