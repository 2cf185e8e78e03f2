/*
 * Holds a fixed snapshot of frame counts and timings, broken down by layer and by segment, and
 * gives it value semantics. Equality and hashing cover all eight constructor fields, and toString
 * joins each field after a label from StringTable.decode. Nothing is computed here; callers pass
 * in numbers that are already aggregated.
 */
package app.codec

import text.StringTable

/**
 * The lists are kept as the references passed in, so if a caller later mutates a mutable list,
 * equals and hashCode change with it.
 */
class FrameStatistics(
    private val earliestTime: Long,
    private val latestTime: Long,
    private val totalFrames: Int,
    private val totalFramesByLayer: List<Int>,
    private val averageFrameTimeByLayer: List<Int>,
    private val totalFramesByLayerSegment: List<Int>,
    private val totalFramesByLayerBySegment: List<Int>,
    private val averageFrameTimeByLayerBySegment: List<Int>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrameStatistics) return false

        // Fields are checked in declaration order, and the first mismatch returns false.
        if (earliestTime != other.earliestTime) return false
        if (latestTime != other.latestTime) return false
        if (totalFrames != other.totalFrames) return false
        // List equality is element-wise and order-sensitive, so [1, 2] and [2, 1] are unequal.
        if (totalFramesByLayer != other.totalFramesByLayer) return false
        if (averageFrameTimeByLayer != other.averageFrameTimeByLayer) return false
        if (totalFramesByLayerSegment != other.totalFramesByLayerSegment) return false
        if (totalFramesByLayerBySegment != other.totalFramesByLayerBySegment) return false
        if (averageFrameTimeByLayerBySegment != other.averageFrameTimeByLayerBySegment) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with multiplier 31, using the same fields as equals, so equal
        // objects hash equally; Int overflow just wraps.
        var result = earliestTime.hashCode()
        result = 31 * result + latestTime.hashCode()
        result = 31 * result + totalFrames
        result = 31 * result + totalFramesByLayer.hashCode()
        result = 31 * result + averageFrameTimeByLayer.hashCode()
        result = 31 * result + totalFramesByLayerSegment.hashCode()
        result = 31 * result + totalFramesByLayerBySegment.hashCode()
        result = 31 * result + averageFrameTimeByLayerBySegment.hashCode()
        return result
    }

    // Field labels are stored encoded and resolved through the string table.
    override fun toString(): String {
        // Every call decodes each label again, and the closing parenthesis is the only literal
        // text.
        return "${StringTable.decode(3, "")}${earliestTime}" +
            "${StringTable.decode(96, "")}${latestTime}" +
            "${StringTable.decode(167, "")}${totalFrames}" +
            "${StringTable.decode(1599, "")}${totalFramesByLayer}" +
            "${StringTable.decode(-83, "")}${averageFrameTimeByLayer}" +
            "${StringTable.decode(62, "")}${totalFramesByLayerSegment}" +
            "${StringTable.decode(104, "")}${totalFramesByLayerBySegment}" +
            "${StringTable.decode(6, "")}${averageFrameTimeByLayerBySegment})"
    }
}
