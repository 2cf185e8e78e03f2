/*
 * Validates video settings by passing them to the provider's createEncoder call, which defaults to
 * DataStore, and returns its LoadState of FormatNotSupported or VideoParams unchanged.
 */
package media.encoder

import app.encoder.VideoParams
import app.muxer.DataStore
import provider.VideoEncoderProvider
import state.LoadState
import video.transcode.FormatNotSupported
import video.transcode.VideoFormatChecker

class VideoEncoderFactory (
    private val videoEncoderProvider: VideoEncoderProvider = DataStore()
) : VideoFormatChecker {
    override fun validate(settings: VideoParams): LoadState<FormatNotSupported, VideoParams> = videoEncoderProvider.createEncoder(settings)
}
