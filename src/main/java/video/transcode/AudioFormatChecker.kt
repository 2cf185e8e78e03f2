/*
 * Checks audio encoder parameters, returning a LoadState over FormatNotSupported and AudioParams.
 */
package video.transcode

import app.encoder.AudioParams
import state.LoadState

interface AudioFormatChecker {

    fun  validate(
        settings: AudioParams
    ): LoadState<FormatNotSupported, AudioParams>
}
