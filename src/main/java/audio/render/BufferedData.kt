/*
 * Pairs an audio fragment with the composition slice it covers.
 */
package audio.render

import app.audio.AudioFragment
import app.composition.CompositionSlice
import app.time.TimeRange

internal data class BufferedData(
    val compositionSlice: CompositionSlice,
    val audioFragment: AudioFragment
) {
    /**
     * Read from the slice on each access, not stored separately.
     */
    val samples: TimeRange<Any>
        get() = compositionSlice.timeRange
}
