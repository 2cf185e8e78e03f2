/*
 * Decodes one clip's audio track and renders it, frame by frame, into the audio graph's
 * interleaved float buffers. The init block picks the track and starts a MediaCodec. Under the
 * lock, process maps each output frame's timeline time to a media time, gets the decoded buffer
 * covering it from bufferAt, and interpolates between that buffer's frames. bufferAt seeks when
 * the wanted time leaves the window around the queued buffers; otherwise it pumps decodeStep,
 * which feeds extractor samples to the codec and converts its output through Resampler. Any
 * exception is kept in error and silences the clip from then on, and after prepare releases the
 * codec and extractor, process only writes zeros.
 */
package app.audio.output

import android.media.MediaCodec
import android.media.MediaFormat
import app.logging2.TaggedLog
import app.media.codec.EndOfStreamMarker
import app.media.codec.MediaExtractor2
import app.media.codec.PcmEncoding
import app.media.codec.SampleInfo
import app.media.codec.getChannelCount
import app.media.codec.getSampleRate
import app.media.codec.pcmEncoding
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.jvm.internal.Ref
import kotlin.math.floor

/**
 * One audio clip of the timeline as a processor of the audio graph: decodes the clip's first
 * decodable audio track with MediaCodec and renders it at the graph's sample rate and channel count.
 *
 * The clip plays from timeline second [tolerance] to [endSeconds], taking media from [inSeconds] to
 * [outSeconds]; with [loop] the media span repeats until the clip ends.
 */
class AudioClipSource(
    val extractor: MediaExtractor2,
    private val graph: Graph,
    val tolerance: Double,
    private val endSeconds: Double,
    private val inSeconds: Double,
    private val outSeconds: Double,
    private val loop: Boolean,
) : Graph.BaseProcessor() {

    /** Decoded PCM of one output buffer of the codec, as floats, starting at media second [seconds]. */
    class AudioBuffer(val seconds: Double, val samples: FloatArray, val frameCount: Int)

    /** Reads the codec's output format and turns its PCM into floats. */
    inner class Resampler {
        /**
         * These start at the graph's rate, the graph's channel count and 16-bit PCM.
         * configureCodecNow replaces each one only with what the codec's output format reports,
         * keeping the old value when the format reports zero or less.
         */
        var sampleRate = graph.sampleRate
            private set
        var channelCount = graph.channelCount
            private set
        private var encoding: PcmEncoding? = PcmEncoding.PCM_16BIT
        private var rawEncoding: Int? = null

        fun configureCodecNow() {
            val format = codec.outputFormat
            if (format.getSampleRate() > 0) sampleRate = format.getSampleRate()
            if (format.getChannelCount() > 0) channelCount = format.getChannelCount()
            rawEncoding = format.pcmEncoding
            // A null encoding is not thrown here. toBuffer throws for it on the first decoded
            // buffer, and process then records that as the clip's error.
            encoding = PcmEncoding.fromAndroidEncoding(rawEncoding)
            encoding?.let { TaggedLog.logDebugObject(this@AudioClipSource, DescriptionSupplier(it)) }
        }

        fun toBuffer(data: ByteBuffer, presentationTimeUs: Long): AudioBuffer {
            val enc = encoding ?: throw UnsupportedOperationException("PCM encoding $rawEncoding")
            // Native order makes getShort and getFloat read native-endian samples. The integer
            // division below drops trailing bytes that don't fill a whole sample.
            data.order(ByteOrder.nativeOrder())
            val sampleCount = data.remaining() / enc.bytesPerSample
            val samples = FloatArray(sampleCount)
            for (i in 0 until sampleCount) {
                samples[i] = when (enc) {
                    // 8-bit PCM is unsigned, so 128 is silence: byte 0 gives -1.0 and 255 gives
                    // 127/128.
                    PcmEncoding.PCM_8BIT -> ((data.get().toInt() and 0xff) - 128) / 128f
                    PcmEncoding.PCM_16BIT -> data.getShort() / 32768f
                    PcmEncoding.PCM_24BIT -> {
                        val b0 = data.get().toInt() and 0xff
                        val b1 = data.get().toInt() and 0xff
                        // Only the top byte keeps its sign, so the three little-endian bytes form
                        // a signed 24-bit value: FF FF FF gives -1, which divides to -1/8388608.
                        val b2 = data.get().toInt()
                        ((b2 shl 16) or (b1 shl 8) or b0) / 8388608f
                    }
                    PcmEncoding.PCM_FLOAT -> data.getFloat()
                }
            }
            // frameCount counts whole frames, so 4410 stereo samples give 2205. The time is turned
            // from microseconds into seconds.
            return AudioBuffer(presentationTimeUs / 1e6, samples, sampleCount / channelCount)
        }
    }

    lateinit var codec: MediaCodec
    /**
     * decodeStep keeps no output buffer whose presentation time lies more than MAX_PREROLL_US
     * before this offset.
     */
    var timeOffsetUs = 0L
    var inputEnded = false
    var outputEnded = false
    /**
     * While true, the next bufferAt seeks before decoding anything; seek clears it.
     */
    var firstSample = true
    val resampler = Resampler()

    /**
     * Guards the codec, the decoded queue and released, so rendering in process and releasing in
     * prepare never overlap.
     */
    private val lock = Any()
    private val decoded = ArrayDeque<AudioBuffer>()
    private val bufferInfo = MediaCodec.BufferInfo()
    private var reader: MediaExtractor2.SampleReader? = null
    private var released = false
    private var lastMediaTime = -1.0

    @Volatile
    private var error: Throwable? = null

    fun getError(): Throwable? = error

    init {
        try {
            // Takes the first audio track that names a decoder. If none does, or creating,
            // configuring or starting the codec throws, error is set and codec may stay
            // uninitialized, which prepare checks.
            val track = extractor.tracks.orEmpty()
                .filterIsInstance<MediaExtractor2.MediaTrack.AudioTrack2>()
                .firstOrNull { it.decoderName != null }
                ?: throw IllegalStateException("No decodable audio track")
            codec = MediaCodec.createByCodecName(track.decoderName!!)
            codec.configure(track.format, null, null, 0)
            codec.start()
            reader = extractor.createSampleReader(track, track.maxInputSize ?: DEFAULT_INPUT_SIZE)
            resampler.configureCodecNow()
        } catch (e: Exception) {
            TaggedLog.logDebugObject(this) { "Audio clip unavailable: $e" }
            error = e
        }
    }

    override fun process(dst: FloatArray, timestamp: Double, graph: Graph) {
        // The buffer is cleared before any check, so a released or failed clip, and frames outside
        // the clip, output silence.
        dst.fill(0f)
        synchronized(lock) {
            if (released || error != null) return
            try {
                render(dst, timestamp, graph)
            } catch (e: Exception) {
                TaggedLog.logDebugObject(this) { "Audio clip failed: $e" }
                error = e
            }
        }
    }

    /** Media second that plays at timeline second [t], or null when the clip is silent there. */
    private fun mediaTimeAt(t: Double): Double? {
        if (t < tolerance || t >= endSeconds) return null
        // Example: tolerance 2, endSeconds 10, inSeconds 1, outSeconds 4. t=3 gives media 2. t=6
        // gives 5, past outSeconds, so with loop it wraps to 1 + (4 % 3) = 2; without loop it is
        // silent. A span of zero or less never wraps.
        val m = inSeconds + (t - tolerance)
        val span = outSeconds - inSeconds
        return when {
            m < outSeconds -> m
            loop && span > 0 -> inSeconds + (m - inSeconds) % span
            else -> null
        }
    }

    private fun render(dst: FloatArray, timestamp: Double, graph: Graph) {
        val outChannels = graph.channelCount
        for (frame in 0 until graph.framesPerBuffer) {
            val m = mediaTimeAt(timestamp + frame * graph.sampleDuration) ?: continue
            val buffer = bufferAt(m) ?: continue
            // position counts source frames from the buffer's start. A buffer at 2.0 s and 44100
            // Hz with m=2.0001 gives 4.41, so frames 4 and 5 mix with fraction 0.41. A time up to
            // SEEK_SLACK_SECONDS before the buffer holds its first frame, because index and
            // fraction clamp to 0. At the last frame, next equals index, so that frame repeats.
            val position = (m - buffer.seconds) * resampler.sampleRate
            val index = floor(position).toInt().coerceIn(0, buffer.frameCount - 1)
            val next = (index + 1).coerceAtMost(buffer.frameCount - 1)
            val fraction = (position - index).toFloat().coerceIn(0f, 1f)
            val inChannels = resampler.channelCount
            for (c in 0 until outChannels) {
                // Mono spreads to every output channel; extra source channels are dropped.
                val source = if (c < inChannels) c else inChannels - 1
                val a = buffer.samples[index * inChannels + source]
                val b = buffer.samples[next * inChannels + source]
                // Output is interleaved, so each frame's channels start at frame * outChannels.
                dst[frame * outChannels + c] = a + (b - a) * fraction
            }
        }
    }

    /** The decoded buffer holding media second [m], decoding and seeking as needed. */
    private fun bufferAt(m: Double): AudioBuffer? {
        val first = decoded.firstOrNull()
        // A seek happens on the first call, when m falls more than SEEK_SLACK_SECONDS before the
        // oldest queued buffer, or when m is more than SEEK_AHEAD_SECONDS past that buffer's
        // start. Smaller moves are served by decoding forward.
        if (firstSample || first != null && m < first.seconds - SEEK_SLACK_SECONDS ||
            first != null && m > first.seconds + SEEK_AHEAD_SECONDS
        ) {
            val ref = Ref.ObjectRef<AudioBuffer>().also { it.element = first ?: AudioBuffer(0.0, FloatArray(0), 0) }
            TaggedLog.logDebugObject(this, DescribedSumSupplier(ref, graph, m))
            // Wrapping round a loop keeps the resampler's format; any other jump re-reads it.
            seek(m, wrapped = loop && m < lastMediaTime)
        }
        lastMediaTime = m
        var idleSteps = 0
        while (true) {
            // Buffers are dropped while the next one already starts at or before m, so the head is
            // the latest buffer starting no later than m.
            while (decoded.size > 1 && decoded[1].seconds <= m) decoded.removeFirst()
            val head = decoded.firstOrNull()
            if (head != null) {
                val end = head.seconds + head.frameCount.toDouble() / resampler.sampleRate
                // Once output has ended, a head that ends at or before m yields null instead of
                // waiting for more.
                if (m < end || outputEnded) return head.takeIf { m < end }
                if (decoded.size > 1) decoded.removeFirst()
            } else if (outputEnded) {
                return null
            }
            // A format change counts as progress and resets the count. After output ends, or after
            // more than MAX_IDLE_STEPS steps in a row with no output, the frame gets no buffer and
            // stays silent. Each idle step can block up to CODEC_TIMEOUT_US on each dequeue.
            if (decodeStep()) idleSteps = 0
            else if (outputEnded || ++idleSteps > MAX_IDLE_STEPS) return null
        }
    }

    private fun seek(m: Double, wrapped: Boolean) {
        decoded.clear()
        // The flush tasks seek the extractor to (target - tolerance).
        if (wrapped) FlushCodecTask(this, (m * 1e6).toLong(), m + tolerance).invoke()
        else FlushCodecAndNotifyTask(this, (m * 1e6).toLong(), m + tolerance).invoke()
        // From here on, seeks happen only when the window tests in bufferAt call for them.
        firstSample = false
    }

    /** Feeds one sample and takes one output buffer; false when the codec gave nothing. */
    private fun decodeStep(): Boolean {
        val sampleReader = reader ?: return false
        if (!inputEnded) {
            val inIndex = codec.dequeueInputBuffer(CODEC_TIMEOUT_US)
            if (inIndex >= 0) {
                val input = codec.getInputBuffer(inIndex)!!
                // A null read is handled like the end of the stream: an empty buffer carrying
                // BUFFER_FLAG_END_OF_STREAM is queued, and no more input is fed.
                when (val result = sampleReader.read(input)) {
                    is SampleInfo -> codec.queueInputBuffer(inIndex, 0, result.size, result.pts, 0)
                    is EndOfStreamMarker, null -> {
                        codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        inputEnded = true
                    }
                }
            }
        }
        val outIndex = codec.dequeueOutputBuffer(bufferInfo, CODEC_TIMEOUT_US)
        if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            resampler.configureCodecNow()
            return true
        }
        // Other negative indexes, such as a timeout, report no progress.
        if (outIndex < 0) return false
        val releaseOnce = ConfigureCodecOnceTask(Ref.BooleanRef(), this, outIndex)
        try {
            if (bufferInfo.size > 0) {
                val output = codec.getOutputBuffer(outIndex)!!
                output.position(bufferInfo.offset)
                output.limit(bufferInfo.offset + bufferInfo.size)
                if (bufferInfo.presentationTimeUs >= timeOffsetUs - MAX_PREROLL_US) {
                    decoded.addLast(resampler.toBuffer(output, bufferInfo.presentationTimeUs))
                }
            }
            if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) outputEnded = true
        } finally {
            // This runs in finally, so releaseOnce is called for this output index even when
            // toBuffer throws.
            releaseOnce()
        }
        return true
    }

    /** Releases the codec and the extractor; the clip is silent afterwards. */
    override fun prepare() {
        synchronized(lock) {
            // Only the first call releases anything; later calls return at once.
            if (released) return
            released = true
            decoded.clear()
            if (::codec.isInitialized) {
                try {
                    // stop can throw IllegalStateException in some codec states. It is ignored so
                    // that the codec's and the extractor's release still run.
                    codec.stop()
                } catch (_: IllegalStateException) {
                }
                codec.release()
            }
            extractor.release()
        }
    }

    private companion object {
        /**
         * DEFAULT_INPUT_SIZE is the input buffer size used when the track reports no maxInputSize.
         */
        const val DEFAULT_INPUT_SIZE = 64 * 1024
        const val CODEC_TIMEOUT_US = 10_000L
        const val MAX_PREROLL_US = 1_000_000L
        const val SEEK_SLACK_SECONDS = 0.05
        const val SEEK_AHEAD_SECONDS = 1.0
        const val MAX_IDLE_STEPS = 50
    }
}
