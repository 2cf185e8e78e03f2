package video.transcode

import app.encoder.AudioParams
import common.LoadState

interface AudioFormatChecker {

    fun  validate(
        settings: AudioParams
    ): LoadState<FormatNotSupported, AudioParams>
}
