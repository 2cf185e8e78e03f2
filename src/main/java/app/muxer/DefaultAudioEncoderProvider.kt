package app.muxer

import android.media.MediaCodecList
import android.media.MediaFormat
import app.encoder.AudioParams
import app.encoder.toMediaFormat
import provider.AudioEncoderProvider
import state.LoadState
import video.transcode.FormatNotSupported

/** Asks the device's codec list for an encoder of the params' format. */
class DefaultAudioEncoderProvider : AudioEncoderProvider {
    override fun provide(settings: AudioParams): LoadState<FormatNotSupported, AudioParams> =
        ifAnEncoderTakes(settings.toMediaFormat(), settings)
}

/** [settings] when the device's codec list has an encoder of [format], else the format's refusal. */
internal fun <P> ifAnEncoderTakes(format: MediaFormat, settings: P): LoadState<FormatNotSupported, P> =
    if (MediaCodecList(MediaCodecList.REGULAR_CODECS).findEncoderForFormat(format) != null) {
        LoadState.LoadSuccess(settings)
    } else {
        LoadState.Failure(FormatNotSupported(format.toString()))
    }
