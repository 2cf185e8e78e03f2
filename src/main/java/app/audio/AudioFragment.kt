package app.audio

import java.nio.ByteBuffer

/**
 * AudioFragment holds a fragment of audio data together with the properties of its stream.
 *
 * @property data Must hold a whole number of frames.
 */
data class AudioFragment(val data: ByteBuffer, val streamProperties: AudioStream16BitProperties) {
    val channelCount get() = streamProperties.channelCount
    val sampleRate get() = streamProperties.sampleRate
    val bytesPerSample get() = streamProperties.bytesPerSample
    /**
     * Computed once at construction, unlike the getters above, so later changes to the buffer's
     * position or limit do not update it.
     */
    val empty = data.remaining() == 0

    init {
        // Throws IllegalArgumentException when the remaining bytes do not divide evenly into
        // frames.
        require(data.fitsWholeFrames(byteCountPerFrame)) {
            val bytesPerFrame = byteCountPerFrame
            "Data size (${data.remaining()}) incompatible with byte count per frame ($bytesPerFrame)"
        }
    }

    companion object {
        fun create(streamProperties: AudioStream16BitProperties, frameCount: Int): AudioFragment =
                AudioFragment(
                        allocateBuffer(
                                AudioFrameCount(frameCount).toByteCount(streamProperties.channelCount, streamProperties.bytesPerSample)),
                        streamProperties)
    }
}
