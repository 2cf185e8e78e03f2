/*
 * Turns 16-bit PCM samples into a rolling history of normalized peak levels and answers level
 * queries by time. configure must run first: it sets the start time and stream format and derives
 * the chunk size in samples. accumulate splits incoming buffers into chunks of that size, stores
 * one peak per full chunk in a ring buffer, and holds a trailing partial chunk to prepend to the
 * next buffer. processEOS turns any held partial chunk into a final peak, and getLevel maps a time
 * to a peak index by counting frames since the start time.
 */
package audio.render

import app.audio.AudioFormatConstants
import app.audio.AudioFrameCount
import app.audio.AudioStream16BitProperties
import app.audio.fromByteCount
import app.audio.inFrames
import app.time.Duration
import app.time.Time
import app.buffer.chunked
import app.time.ZERO
import java.nio.ShortBuffer
import kotlin.math.abs
import kotlin.math.max

internal class AudioLevelMeter(
    peaksMemory: Int = 500,
    numFramesPerPeak: Int = 250,
) : LevelProcessor {
    private lateinit var properties: AudioStream16BitProperties
    private val framesPerPeak = numFramesPerPeak
    private var samplesPerPeak: Int = -1
    private var startTime: Time = Time.ZERO
    private val peaks = FloatRingBuffer(peaksMemory)
    private var pendingBuffer: ShortBuffer? = null

    override fun configure(time: Time, properties: AudioStream16BitProperties) {
        this.startTime = time
        this.properties = properties
        // Samples are interleaved, so a chunk of 250 frames in stereo holds 500 shorts.
        samplesPerPeak = framesPerPeak * properties.channelCount.value
        // Dropping old peaks and any held partial chunk keeps peak indices aligned with the new startTime.
        peaks.clear()
        pendingBuffer = null
    }

    override fun processEOS() {
        val remaining = pendingBuffer ?: return
        pendingBuffer = null
        val channels = properties.channelCount.value
        val position = remaining.position()
        // Peak amplitude over every 8th frame of the buffer
        val histogramsLength = AudioFrameCount.fromByteCount(
            bytes = remaining.remaining() * 2,
            channelCount = properties.channelCount,
            bytesPerSample = AudioFormatConstants.two
        ).value / 8
        var frames = 0
        for (frameIndex in 0 until histogramsLength) {
            val offset = frameIndex * 8 * channels + position
            for (channelIndex in 0 until channels) {
                frames = max(frames, abs(remaining[offset + channelIndex].toInt()))
            }
        }
        peaks.put(frames.toNormalizedFloat())
    }

    override fun accumulate(
        stream: ShortBuffer,
    ) {
        // The -1 sentinel marks an unconfigured meter, whose properties would otherwise be read
        // before being set.
        if (samplesPerPeak == -1) {
            throw IllegalStateException("Cannot accumulate fragments before receiver AudioLevelMeter is configured.")
        }
        // A held partial chunk is joined to the front of the new stream.
        val histograms = pendingBuffer?.let {
            pendingBuffer = null
            stream.prefixedChunks(it, samplesPerPeak)
        } ?: stream.chunked(samplesPerPeak)
        histograms.forEach { fft ->
            if (fft.remaining() < samplesPerPeak) {
                pendingBuffer = fft.copy()
            } else {
                val channels = properties.channelCount.value
                val position = fft.position()
                // Peak amplitude over every 8th frame of the chunk
                val histogramsLength = AudioFrameCount.fromByteCount(
                    bytes = fft.remaining() * 2,
                    channelCount = properties.channelCount,
                    bytesPerSample = AudioFormatConstants.two
                ).value / 8
                var bins = 0
                for (frameIndex in 0 until histogramsLength) {
                    val offset = frameIndex * 8 * channels + position
                    for (channelIndex in 0 until channels) {
                        bins = max(bins, abs(fft[offset + channelIndex].toInt()))
                    }
                }
                peaks.put(bins.toNormalizedFloat())
            }
        }
    }

    override fun getLevel(time: Time): Float? {
        if (peaks.isEmpty()) return null
        // Times before the start time give null, as does a meter with no peaks yet.
        val timeSinceStart = time - startTime

        return if (timeSinceStart < Duration.ZERO) {
            null
        } else {
            // At 48000 Hz, 1 s after the start time is 48000 frames, which divided by 250 selects
            // peak 192.
            val position = timeSinceStart.inFrames(properties.sampleRate).value / framesPerPeak
            peaks[position]
        }
    }

    companion object
}
