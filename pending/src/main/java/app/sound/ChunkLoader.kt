/*
 * Serves audio fragments for requested time ranges by building PCM data from samples sized by each
 * range's duration and the stream properties. Every load returns success, and refresh has nothing
 * to reset.
 */
package app.sound

import app.audio.AudioFragment
import app.audio.AudioStream16BitProperties
import app.audio.samples
import app.paging.LoadError
import state.LoadState
import app.paging.RangeSource
import app.pcm.createPcmData
import app.time.TimeRange

internal class ChunkLoader(
    private val duration: Duration,
    private val streamProperties: AudioStream16BitProperties
) : RangeSource {

    /**
     * Only the range's duration and the stream properties reach sample generation; the range start
     * is never used.
     */
    override suspend fun loadRange(range: TimeRange<AudioFragmentRange>): LoadState<LoadError, AudioFragment> {
        val fragment = AudioFragment(
            pcmData =
                createPcmData(
                    samples(
                        duration = range.duration,
                        audioStreamProperties = streamProperties
                    )
                ),
            audioStreamProperties = streamProperties
        )

        return LoadState.LoadSuccess(fragment)
    }

    override suspend fun refresh() {
        // no-op
    }
}
