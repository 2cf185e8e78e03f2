/*
 * Converts an ExoPlayer format into this app's audio format description, and finishes decode
 * requests by wrapping a fragment or an error in a load state. Each finishing helper stores the
 * result on the request, which makes the request inactive.
 */
package app.audio.decode

import app.audio.AudioFragment
import app.audio.ChannelCount
import app.audio.Hertz
import app.error.DecodeError
import state.LoadState
import audio.format.AudioFormat
import audio.format.AudioStreamProperties
import audio.format.SampleFormat
import audio.format.numberOfBytes
import com.google.android.exoplayer2.Format

/**
 * Bu ExoPlayer nesnesinden bir [AudioFormat] tanımı oluşturur.
 */
internal fun Format.toDescriptor(): AudioFormat {
    // Only encoding value 4 marks samples as floats; every other encoding is treated as non-float.
    val asFloats = pcmEncoding == 4

    return AudioFormat(
        encoderDelay,
        encoderPadding,
        AudioStreamProperties(
            ChannelCount.validateChannelCount(channelCount),
            Hertz.validate(sampleRate),
            SampleFormat.fromPcmEncoding(pcmEncoding).numberOfBytes,
            asFloats
        )
    )
}

/**
 * Storing the failure also makes the request's isActive false, so its result can then be read.
 */
internal fun DecodeRequest.completeWithFailure(failure: DecodeError) {
    setResult(LoadState.Failure(failure))
}

internal fun DecodeRequest.completeWithFragment(fragment: AudioFragment) {
    setResult(LoadState.LoadSuccess(fragment))
}
