/*
 * Represents the blocks of a composition at one instant, treating that instant as the range from
 * time to time.next. Blocks are computed once at construction. Copy builds a fresh slice, which
 * rebuilds its block set and repeats the time check. Equality and hashing depend only on the
 * composition and the time.
 */
package graphic.prefetch

import app.time.Nanos
import app.time.TimeRange
import app.time.contains
import app.time.next
import media.model.Composition
import media.model.CompositionBlock
import media.model.VisualItem
import blocks.CompositionBlocks
import blocks.CompositionBlocksFactory

/**
 * A class that represents a slice of [Composition] at a given time. Used for obtaining a set of
 * [CompositionBlock] blocks.
 */
class CompositionSlice(
    composition: Composition<out VisualItem>,
    time: Nanos,
) : CompositionBlocks {
    val composition = composition
    val time = time

    /**
     * The one-step range from time up to time.next selects the blocks active at this instant.
     */
    private val rangeSet =
        CompositionBlocksFactory.create(
            composition,
            TimeRange(time, time.next)
        )

    /**
     * Runs after rangeSet is built, because initializers run in declaration order; a time outside
     * the composition range throws IllegalArgumentException.
     */
    init {
        require(composition.timeRange.contains(time)) {
            "The composition slice time (${time}) " +
                    "must be in the composition time range (${composition.timeRange})"
        }
    }

    override val blocks: Set<CompositionBlock<VisualItem>>
        get() = rangeSet.blocks

    /**
     * Copies the current [CompositionSlice] with the provided parameters replaced.
     */
    fun copy(
        composition: Composition<out VisualItem> = this.composition,
        time: Nanos = this.time,
    ): CompositionSlice {
        return CompositionSlice(composition, time)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompositionSlice) return false

        if (composition != other.composition) return false
        if (time != other.time) return false

        return true
    }

    override fun hashCode(): Int {
        var result = composition.hashCode()
        result = 31 * result + time.hashCode()
        return result
    }

    override fun toString(): String =
        "FMGraphicCompositionSlice(composition=$composition, time=${time})"
}
