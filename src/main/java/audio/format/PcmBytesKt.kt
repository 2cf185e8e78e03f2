package audio.format

import app.audio.AudioFormatConstants
import app.audio.ByteCountPerSample

fun PcmBytes.numberOfBytes(): ByteCountPerSample {
    return when (this) {
        PcmBytes.PCM_8BIT -> AudioFormatConstants.one
        PcmBytes.PCM_16BIT -> AudioFormatConstants.two
        PcmBytes.PCM_24BIT -> AudioFormatConstants.three
        PcmBytes.PCM_32BIT -> AudioFormatConstants.four
        PcmBytes.PCM_FLOAT -> AudioFormatConstants.floatSample
    }
}

/** The byte width of one sample in this encoding, as a property. */
val PcmBytes.numberOfBytes: ByteCountPerSample get() = numberOfBytes()
