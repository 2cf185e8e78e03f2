/*
 * Collects the blocks of a composition whose time ranges overlap a given range into a
 * CompositionBlocks.
 */
package blocks

import app.time.TimeRange
import app.time.overlaps
import media.model.Composition
import media.model.CompositionBlock
import media.model.VisualItem

object CompositionBlocksFactory {

    /** The blocks of [composition] that show during some part of [range]. */
    fun create(composition: Composition<out VisualItem>, range: TimeRange<Any>): CompositionBlocks {
        // filterTo fills a new set made here. The unchecked cast only restates the element type
        // for the interface.
        @Suppress("UNCHECKED_CAST")
        val inRange = composition.blocks
            .filterTo(mutableSetOf()) { it.range.overlaps(range) } as Set<CompositionBlock<VisualItem>>
        return object : CompositionBlocks {
            override val blocks: Set<CompositionBlock<VisualItem>> = inRange
        }
    }
}
