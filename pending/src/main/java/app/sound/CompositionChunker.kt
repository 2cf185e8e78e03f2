/*
 * Turns a composition slice into one sound instruction per block it holds. Each block's range is
 * clipped to the slice's range. That clipped composition range is then converted to item-relative
 * time using the block's start. Both ranges go into a SoundSource with the configured chunk
 * duration. A block that does not overlap the slice makes the whole call fail.
 */
package app.sound

import app.audio.AudioFormatConstants
import app.time.TimeRange
import app.time.intersect
import app.timeline.compositionToItemRange
import app.composition.CompositionSlice
import composition.CompositionSlicer
import media.model.AudibleItem
import media.model.CompositionBlock

class CompositionChunker(
    private val discreteAudioChunkDuration: Duration = AudioFormatConstants.defaultDuration
) : CompositionSlicer {

    /**
     * error() throws IllegalStateException, so a single disjoint block aborts the entire slice
     * call rather than being skipped.
     */
    private fun CompositionSlice.intersectionFor(block: CompositionBlock<AudibleItem>): TimeRange<Composition> {
        val intersection =
            this.timeRange.intersect(block.range)
                ?: error("Time range of composition slice $timeRange must intersect with" +
                        "time range of block ${block.range}")

        return intersection
    }

    override fun slice(compositionSlice: CompositionSlice): List<SoundInstruction> {


        return compositionSlice
            .blocks
            .map { block ->
                val intersection: TimeRange<Composition> =
                    compositionSlice.intersectionFor(block)

                val compositionRange = intersection
                val compositionItemStart = block.range.start

                // The block's composition start serves as the item start, which lets the clipped
                // range be expressed in the item's own timeline.
                val itemRange: TimeRange<AudibleItem> =
                    compositionToItemRange(
                        itemRelativeCompositionRange = intersection,
                        itemStart = compositionItemStart
                    )

                SoundSource(
                    audibleItem = block.item,
                    compositionTimeRange = compositionRange,
                    itemTimeRange = itemRange,
                    chunkDuration = discreteAudioChunkDuration
                )
            }
    }
}
