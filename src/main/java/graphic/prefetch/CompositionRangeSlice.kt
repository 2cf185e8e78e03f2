/*
 * Represents the part of a composition that falls inside a time range, and exposes its blocks
 * through a block set built once at construction. Equality and hashing use only the composition
 * and the range, so two slices over the same range compare equal even though each builds its own
 * block set.
 */
package graphic.prefetch

import app.time.TimeRange
import app.time.containsRange
import media.model.Composition
import media.model.CompositionBlock
import media.model.VisualItem
import blocks.CompositionBlocks
import blocks.CompositionBlocksFactory

/**
 * A class that represents a slice of [Composition] at a given time range.
 */
class CompositionRangeSlice(composition: Composition<out VisualItem>, range: TimeRange<Any>) :
    CompositionBlocks {
    private val composition = composition
    private val range = range

    /**
     * Initializers run in declaration order, so this block set is built before the range check in
     * init runs.
     */
    private val rangeSet = CompositionBlocksFactory.create(composition, range)

    init {
        require(composition.timeRange.containsRange(range)) {
            "The composition slice range (${range}) " +
                    "must be in the composition time range (${composition.timeRange})"
        }
    }

    override val blocks: Set<CompositionBlock<VisualItem>>
        get() = rangeSet.blocks

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompositionRangeSlice) return false

        if (composition != other.composition) return false
        if (range != other.range) return false

        return true
    }

    override fun hashCode(): Int {
        var result = composition.hashCode()
        result = 31 * result + range.hashCode()
        return result
    }

    override fun toString(): String =
        "FMGraphicCompositionRangeSlice(composition=$composition, range=$range)"
}
