package blocks

import media.model.CompositionBlock
import media.model.VisualItem

/** A set of a composition's visual blocks, such as those showing at one time or over a range. */
interface CompositionBlocks {
    val blocks: Set<CompositionBlock<VisualItem>>
}
