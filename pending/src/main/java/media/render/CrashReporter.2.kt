/*
 * Decodes one video source per SurfaceVideoTrack into a Surface backed by a SurfaceTexture, and
 * passes each decoded frame to the owning CrashReporter's frameListener on frameHandler's thread.
 * The outer class holds the shared settings (resolver, track set, sync mode, slack, handler) and a
 * loaded state that prepare switches to DECODING while it seeks. Callers call seekTo with a
 * position, then prepare decodes the frame for it and records the decoder's start time in
 * TimestampCache. release tears down the decoder and texture. The small supplier classes build log
 * text lazily.
 */
package media.render

import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Surface
import app.media.codec.MediaExtractor2
import app.media.codec.TrackExtractor
import app.strings2.VideoDecoder
import java.io.FileNotFoundException
import java.util.TreeMap
import java.util.concurrent.LinkedBlockingQueue
import app.logging2.TaggedLog
import media.track.VS
import text.StringTable
import texture.cache.createLabeledTexture
import texture.cache.deleteTexture
import util.StringDecoder

class CrashReporter(
    val mediaResolver: MediaResolver,
    val trackSet: TrackSet,
    val isSynchronous: Boolean,
    val ownerId: Int,
    private val ownerName: String,
    private val tag: String,
    private val frameSlack: Int,
    private val frameHandler: Handler,
    private var loadedState: LoadedState
) {

    // Receives every decoded frame: track id, texture, width, height and the decoder's seek times.
    @Volatile
    var frameListener: ((Long, SurfaceTexture, Int, Int, LinkedBlockingQueue<Long>) -> Unit)? = null

    /**
     * Per-track video rendering state.
     */
    class SurfaceVideoTrack(
        private val source: LabelSource, private val crashReporter: CrashReporter
    ) : Renderable {

        private var decoder: VideoDecoder? = null
        /**
         * A decoder failure is reported before an error, both with texture id -1. A track with no
         * decoder, or with a healthy one, reports nothing.
         */
        override val tracks
            get() = (decoder?.let {
                when {
                    it.failure != null -> listOf(TrackStart(source.trackId, textureId = -1, state = VS.FAILED))
                    it.error != null -> listOf(TrackStart(source.trackId, textureId = -1, state = VS.ERROR))
                    else -> {
                        listOf()
                    }
                }
            }) ?: listOf()

        fun position(): Long = positionUs

        /**
         * Set only through seekTo, and read by prepare and isActive.
         */
        private var positionUs = 0L

        /**
         * After a successful seek, prepare copies lastDispatchTime into this field; equal values
         * mean the latest dispatched position has been decoded.
         */
        @Volatile
        private var lastRenderedTime = -1L
        private var lastDispatchTime: Long = -1L

        private var surfaceTexture: SurfaceTexture? = null
            private set
        private var surface: Surface? = null
            private set

        private var ready = false
        override val state: LabelSource
            get() = source
        override val isReady: Boolean
            get() = ready

        init {
            TaggedLog.logVerboseObject(this) { "SurfaceTrackRenderer:() with: source = [${source}]" }
            val mediaExtractor = TrackExtractor()

            val videoTracks: List<MediaExtractor2.MediaTrack.VideoTrack> = try {
                // The descriptor is closed right after the extractor takes it. A missing file
                // leaves the track list empty instead of throwing.
                val afd = crashReporter.mediaResolver.openAssetFileDescriptor(source.uri, "")
                TaggedLog.logVerboseObject(this) {
                    "SurfaceVideoTrack:() with: afd={$afd}"
                }
                mediaExtractor.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                afd.close()
                TaggedLog.logVerboseObject(this) {
                    "SurfaceVideoTrack:() with: mediaExtractor={${mediaExtractor}}"
                }

                // Only tracks that have a decoder name are kept.
                mediaExtractor.videoTracks.filter {
                    it.decoderName != null
                }
            } catch (fnf: FileNotFoundException) {
                emptyList()
            }

            if (videoTracks.isNotEmpty()) {
                // The texture name exists only to construct the SurfaceTexture. It is detached
                // from the GL context and deleted straight away.
                val textureId = createLabeledTexture(StringTable.decode(6, ""))
                surfaceTexture = SurfaceTexture(textureId)
                surface = Surface(surfaceTexture)
                surfaceTexture?.detachFromGLContext()
                deleteTexture(textureId)

                // The decoder name prefix depends on sync mode and is followed by the tag. Time
                // fields are the source values divided by 1000. The frame period is 1_000_000 /
                // frameRate (30 gives 33333), or 0 when frameRate is 0.
                val videoDecoder = VideoDecoder(name = (if (crashReporter.isSynchronous) {
                    StringTable.decode(-93, "")
                } else {
                    StringTable.decode(8, "")
                }) + crashReporter.tag, mediaExtractor = mediaExtractor, uri = source.uri,
                    surface = surface!!, startTimeUs = source.inTimeUs / 1000,
                    endTimeUs = source.outTimeUs / 1000,
                    cacheStartTimeUs = source.startTimeUs / 1000,
                    cacheEndTimeUs = source.endTimeUs / 1000, loop = source.loop,
                    speedFactor = source.speedFactor,
                    secondsPerFrame = if (source.frameRate == 0) 0L else 1000_000L / source.frameRate)
                decoder = videoDecoder
                val seekTimes = videoDecoder.seekTimes

                // Runs on frameHandler's thread. The isReady check drops frames that arrive before
                // init finishes or after release, and frames are also dropped until the decoder
                // knows its size.
                surfaceTexture?.setOnFrameAvailableListener({ texture ->
                    if (isReady) {
                        val width = decoder?.width ?: return@setOnFrameAvailableListener
                        val height = decoder?.height ?: return@setOnFrameAvailableListener
                        TaggedLog.logVerboseObject(this) { "onFrameAvailable: source=$source size=${width}x$height" }
                        val listener = if (crashReporter.isSynchronous) {
                            // The synchronous pipeline waits until a frame consumer is attached.
                            var attached = crashReporter.frameListener
                            // Polls every 10 ms until a listener appears, blocking the handler
                            // thread meanwhile.
                            while (attached == null) {
                                Thread.sleep(10L)
                                attached = crashReporter.frameListener
                            }
                            attached
                        } else {
                            crashReporter.frameListener
                        }
                        if (crashReporter.isSynchronous && listener == null) {
                            throw IllegalStateException(StringTable.decode(297, ""))
                        }
                        if (listener != null) {
                            TaggedLog.logVerboseObject(this) { "onFrameAvailable: dispatch" }
                            // The decoder's seekTimes queue is handed along with every frame.
                            listener(source.trackId, texture, width, height, seekTimes)
                            TaggedLog.logVerboseObject(this) { "onFrameAvailable: dispatched" }
                        }
                        TaggedLog.logVerboseObject(this) { "onFrameAvailable: done: $source" }
                    }
                }, crashReporter.frameHandler)
            }
            // If no video tracks, the renderer has no Surface.

            // if be not decoded, still be prepared
            ready = true
        }

        override fun isActive(): Boolean {
            // True when the position is outside the in/out range, when the last dispatched
            // position has already been decoded, or when there is no decoder.
            if (position() > source.outTimeUs || position() < source.inTimeUs || lastRenderedTime == lastDispatchTime) {
                return true
            }
            if (decoder == null) {
                return true
            }
            return false
        }

        override fun prepare() {
            // frameSlack lets preparation start early: with inTimeUs 1_000_000 and frameSlack 500,
            // positions from 999_500 on are still prepared. Anything outside the range releases
            // the track.
            if (position() > source.outTimeUs || position() < source.inTimeUs - crashReporter.frameSlack) {
                TaggedLog.logVerboseObject(this) { "prepare: skip outOfRange: $source" }
                release()
                return
            }
            lastDispatchTime = position()

            // The owner's state is DECODING only for the duration of this call and is restored
            // afterwards.
            val previousState = crashReporter.loadedState
            crashReporter.loadedState = LoadedState.DECODING
            val track: LabelSource = source

            val videoSyncUs: Long = lastDispatchTime / 1000

            val computeFrameTime = decoder?.computeFrameTime(videoSyncUs) ?: 0L

            val renderFrameTimeUs: Long = computeFrameTime / 1000
            // The value is truncated to Int before scaling; for example, 2000 with 3000 frames per
            // hundred seconds gives 2000*3000/100000 = 60.
            val effectiveFps: Int =
                (renderFrameTimeUs.toInt().toLong() * crashReporter.trackSet.framesPerHundredSeconds / 100000).toInt()
            TaggedLog.logVerboseObject(this) {
                "frameTimeUs: $computeFrameTime, frame: $effectiveFps"
            }
            val startMs = decoder?.seekBlocking(computeFrameTime, videoSyncUs) ?: 0L

            // A negative start leaves both the cache and lastRenderedTime unchanged.
            if (startMs >= 0) {
                // Synchronized on the shared map, since every track writes into it. Entries are
                // keyed by uri, then by frame time.
                synchronized(TimestampCache.entries) {
                    TimestampCache.entries.getOrPut(track.uri) { TreeMap() }[computeFrameTime] = startMs
                    TaggedLog.logVerboseObject(this) { "entries: updated" }
                }

                if (lastRenderedTime != lastDispatchTime) {
                    TaggedLog.logVerboseObject(this) {
                        StringDecoder.decode("", 29) + lastRenderedTime +
                            StringDecoder.decode("", 697) + lastDispatchTime +
                            StringDecoder.decode("", -3) + startMs
                    }
                    lastRenderedTime = lastDispatchTime
                }
            }
            crashReporter.loadedState = previousState
        }

        override fun seekTo(positionUs: Long) {
            this.positionUs = positionUs
        }

        override fun release() {
            TaggedLog.logVerboseObject(this) { "Renderer: release $this" }

            // Only the first release after init does the work; later calls just log.
            if (isReady) {
                TaggedLog.logVerboseObject(this) { "release: entry: $source" }
                decoder?.release()
                TaggedLog.logVerboseObject(this) { "release: decoder: $source" }
                // The listener is cleared before ready drops, so no new frame is dispatched during
                // teardown.
                surfaceTexture?.setOnFrameAvailableListener(null)
                ready = false

                surfaceTexture?.let {
                    TaggedLog.logVerboseObject(this) { "track released: ${source}" }
                    it.release()
                }
            }

            TaggedLog.logVerboseObject(this) { "Renderer:() release: $this" }
        }
    }

    /**
     * Supplies the same decoded string each time it is invoked.
     */
    object PlaceholderTextSupplier : () -> String {
        override fun invoke(): String {
            return StringTable.decode(17, "")
        }

    }

    private class TrackLabelSupplier(private val source: LabelSource) : () -> String {
        override fun invoke(): String {
            // Produces a prefix followed by trackId/trackCount, for example 2/5.
            return buildString {
                append(
                    StringDecoder.decode("", 9)
                )

                append(source.trackId)
                append('/').append(source.trackCount)
            }
        }

    }

    private class OwnerDescriptionSupplier(private val crashReporter: CrashReporter) :
        () -> String {
        override fun invoke(): String {
            // Joins a prefix, the owner name, a separator, the owner id and a closing parenthesis.
            return buildString {
                append(StringDecoder.decode("", 71))

                append(crashReporter.ownerName).append(
                    StringDecoder.decode("", 135)
                ).append(crashReporter.ownerId)
                    .append(')')
            }
        }

    }

    /**
     * DECODING is the only value; prepare sets it temporarily.
     */
    enum class LoadedState {
        DECODING
    }
}
