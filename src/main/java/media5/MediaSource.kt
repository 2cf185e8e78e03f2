package media5

import app.audio.AudioFragment
import app.imaging.Releasable2
import app.media.AudioLibrary
import app.media.Chunk
import state.LoadState
import app.stream.Initializer
import app.time.TimeRange
import com.google.android.exoplayer2.Format

/**
 * MediaSource is an interface for loading and opening media.
 * It exposes loading a range of media, the state of the sink and the duration.
 */
interface MediaSource : Releasable2 {

    /**
     * The duration of the source.
     */
    public val durationUs: Long

    /**
     * The current state of the sink.
     */
    public val sink: LoadState<AudioLibrary, Unit>

    /**
     * Loads the audio for the given [range].
     */
    public suspend fun loadRange(range: TimeRange<Any>): LoadState<out AudioLibrary, AudioFragment>

    /**
     * Opens a sink for the given [format] and [sampleStream].
     */
    public fun openSink(format: Format, sampleStream: Initializer): LoadState<Chunk, Unit>
}
