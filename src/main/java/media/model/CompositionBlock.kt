/*
 * Places one identified item on a time range. Two blocks are equal only when both item and range
 * are equal, so the same item at another range is a distinct block.
 */
package media.model

import app.time.TimeRange
import common.text.TextConstants

class CompositionBlock<I : Identifier>(val item: I, val range: TimeRange<Any>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompositionBlock<*>) return false

        if (item != other.item) return false
        if (range != other.range) return false

        return true
    }

    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + range.hashCode()
        return result
    }

    override fun toString(): String {
        return "FMCompositionBlock(item=$item${TextConstants.blockToStringPart}$range)"
    }
}
