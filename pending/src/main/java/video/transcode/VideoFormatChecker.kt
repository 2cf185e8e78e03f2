package video.transcode

import app.encoder.VideoParams
import common.LoadState

interface VideoFormatChecker {

    fun validate(
        settings: VideoParams
    ): LoadState<FormatNotSupported, VideoParams>
}
