package audio.render

import app.time.Time
import media.model.AudibleItem
import media.model.Composition

/**
 *  Audio composition together with a position inside its time range.
 */
internal data class AudioDataWithPosition(
    val composition: Composition<AudibleItem>,
    val position: Time
) {
    /**
     * Both ends are inclusive, so the position may equal the end of the range.
     */
    init {
        require(position >= composition.timeRange.start && position <= composition.timeRange.end) { "Invalid position ($position) for composition with timeRange (${composition.timeRange})" }
    }
}
