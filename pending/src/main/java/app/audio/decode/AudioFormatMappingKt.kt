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
import com.google.android.exoplayer2.I_2

/**
 * Bu ExoPlayer nesnesinden bir [AudioFormat] tanımı oluşturur.
 */
internal fun I_2.toDescriptor(): AudioFormat {
    val asFloats = I9A == 4

    return AudioFormat(
        xOU,
        uQd,
        AudioStreamProperties(
            ChannelCount.validateChannelCount(Jv),
            Hertz.validate(kf),
            SampleFormat.fromPcmEncoding(I9A).numberOfBytes,
            asFloats
        )
    )
}

internal fun DecodeRequest.completeWithFailure(failure: DecodeError) {
    setResult(LoadState.Failure(failure))
}

internal fun DecodeRequest.completeWithFragment(fragment: AudioFragment) {
    setResult(LoadState.LoadSuccess(fragment))
}
