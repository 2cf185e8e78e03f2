/*
 * Probes a media URI for its duration and its video and audio track formats without keeping sample
 * data. probe drives an extractor adapter on ioContext, and the adapter feeds a SeekMapCollector.
 * Between reads, probe asks the collector whether a StreamInfo can be built yet. Failures raised
 * through DefaultFailureScope become LoadState.Failure, while other throwables propagate after the
 * adapter is released.
 */
package exoplayer

import adapters.ExtractorAdapterFactory
import android.content.Context
import android.net.Uri
import app.imaging.releaseWith
import app.time.Duration2
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.extractor.DiscardingTrackOutput
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.upstream.DataReader
import com.google.android.exoplayer2.util.ParsableByteArray
import extraction.DefaultExtractorAdapterFactory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.LoadResult
import media.StreamInfo
import media.StreamLoader
import media.TrackBuilder
import outcome.DefaultFailureScope
import state.LoadState

/** Implements the [StreamLoader] interface. */
internal class StreamInfoLoader(
    private val extractorAdapterFactory: ExtractorAdapterFactory = DefaultExtractorAdapterFactory(),
    private val ioContext: CoroutineContext = Dispatchers.IO,
) : StreamLoader {

    /**
     * Two scopes nest here: readScope covers the read loop and scope covers the whole probe. Each
     * catch handles only a Raised from its own scope and rethrows the others, so neither scope
     * swallows the other's failure.
     */
    override suspend fun probe(context: Context, uri: Uri): LoadState<LoadResult, StreamInfo> {
        val scope = DefaultFailureScope<LoadResult>()
        val streamInfo = try {
            withContext(ioContext) {
                val collector = SeekMapCollector()
                val adapter = extractorAdapterFactory.createAdapter(context, uri, collector)
                val info = try {
                    // Reads until the stream info is complete or the input is exhausted.
                    val readScope = DefaultFailureScope<LoadResult>()
                    val result = try {
                        var found: StreamInfo? = null
                        do {
                            found = collector.buildStreamInfo()
                        } while (found == null && readScope.bind(adapter.read()))
                        // If read yielded false, found still holds the value from before that
                        // final read, so the info is built once more to include what the read
                        // delivered. The result can still be null, and a null here ends in a
                        // ParserError naming the URI.
                        LoadState.LoadSuccess(found ?: collector.buildStreamInfo())
                    } catch (e: DefaultFailureScope.Raised) {
                        if (e.scope !== readScope) {
                            throw e
                        }
                        LoadState.Failure(e.failure)
                    }
                    scope.bind(result) ?: scope.fail(
                        LoadResult.ParserError(
                            NoSuchElementException("Stream info not found in the stream: $uri"),
                        ),
                    )
                } catch (e: Throwable) {
                    // The adapter is released once on each path: with the throwable before
                    // rethrowing, or with null after success.
                    adapter.releaseWith(e)
                    throw e
                }
                adapter.releaseWith(null)
                info
            }
        } catch (e: DefaultFailureScope.Raised) {
            if (e.scope !== scope) {
                throw e
            }
            return LoadState.Failure(e.failure)
        }
        return LoadState.LoadSuccess(streamInfo)
    }

    private class SeekMapCollector : ExtractorOutput {

        private var seekMap: SeekMap? = null
        private var ended = false

        private val tracks = mutableMapOf<Int, BufferedTrackOutput>()

        override fun seekMap(seekMap: SeekMap) {
            this.seekMap = seekMap
        }

        override fun endTracks() {
            ended = true
        }

        /**
         * Returns null until endTracks has run, a seek map is set and every recorded track has a
         * format. With no recorded tracks at all, it builds a StreamInfo with an empty track set.
         */
        fun buildStreamInfo(): StreamInfo? {
            if (!ended || seekMap == null) {
                return null
            }

            if (tracks.values.any { it.getFormat() == null }) {
                // Not all tracks are ready yet.
                return null
            }

            val duration = if (seekMap!!.durationUs == C.TIME_UNSET) {
                null
            } else {
                // Multiplying microseconds by 1000 gives nanoseconds, so 2,500,000 µs becomes
                // 2,500,000,000 ns; an unset duration becomes null.
                Duration2.factory.ofNanos(seekMap!!.durationUs * 1000L)
            }

            // Tracks that TrackBuilder.build rejects with null are dropped, and equal specs
            // collapse into one in the set.
            val trackSpecs = tracks.map {
                TrackBuilder.build(
                    checkNotNull(it.value.getFormat()),
                    it.key,
                )
            }.filterNotNull().toSet()

            return StreamInfo(duration, trackSpecs)
        }

        override fun track(id: Int, type: Int): TrackOutput {
            return when (type) {
                // A repeated id gets the same output back, so its format is kept. Other track
                // types get a fresh discarding output that is not recorded, so they never hold
                // back buildStreamInfo.
                C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO -> tracks.getOrPut(id) {
                    BufferedTrackOutput()
                }

                else -> DiscardingTrackOutput()
            }
        }
    }

    /**
     * Keeps only the latest format it is given. Samples go to a DiscardingTrackOutput, so the
     * extractor can read past them without storing them.
     */
    private class BufferedTrackOutput : TrackOutput {

        private var format: Format? = null
        private val delegate = DiscardingTrackOutput()

        fun getFormat() = format

        override fun format(format: Format) {
            this.format = format
        }

        override fun sampleMetadata(
            timeUs: Long,
            flags: Int,
            size: Int,
            offset: Int,
            dloc: TrackOutput.CryptoData?,
        ) {
            delegate.sampleMetadata(timeUs, flags, size, offset, dloc)
        }

        override fun sampleData(
            input: DataReader,
            len: Int,
            allowEndOfInput: Boolean,
            allowDiscardPosition: Int,
        ) = delegate.sampleData(
            input,
            len,
            allowEndOfInput,
            allowDiscardPosition,
        )

        override fun sampleData(data: ParsableByteArray, len: Int, allowDiscardPosition: Int) = delegate.sampleData(
            data,
            len,
            allowDiscardPosition,
        )
    }
}
