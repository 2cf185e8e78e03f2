package app.muxer

import app.encoder.VideoParams
import app.encoder.toMediaFormat
import provider.VideoEncoderProvider
import state.LoadState
import video.transcode.FormatNotSupported

/** The default video encoder provider: asks the device's codec list for an encoder of the params' format. */
class DataStore : VideoEncoderProvider {
    override fun createEncoder(settings: VideoParams): LoadState<FormatNotSupported, VideoParams> =
        ifAnEncoderTakes(settings.toMediaFormat(), settings)
}
