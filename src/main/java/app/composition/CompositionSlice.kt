package app.composition

import app.time.TimeRange
import app.time.overlaps
import media.model.AudibleItem
import media.model.Composition
import media.model.CompositionBlock

/** The part of an audio composition that plays during [timeRange]. */
data class CompositionSlice(
    val composition: Composition<AudibleItem>,
    val timeRange: TimeRange<Any>,
) {
    /** The composition's blocks that sound during some part of [timeRange]. */
    @Suppress("UNCHECKED_CAST")
    val blocks: List<CompositionBlock<AudibleItem>>
        get() = composition.blocks.filter { it.range.overlaps(timeRange) } as List<CompositionBlock<AudibleItem>>
}
