/*
 * Checks video encoder parameters, returning a LoadState over FormatNotSupported and VideoParams.
 */
package video.transcode

import app.encoder.VideoParams
import state.LoadState

interface VideoFormatChecker {

    fun validate(
        settings: VideoParams
    ): LoadState<FormatNotSupported, VideoParams>
}
