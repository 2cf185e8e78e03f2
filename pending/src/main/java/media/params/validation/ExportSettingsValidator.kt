/*
 * Validates export settings by converting them to encoder settings and running the video and then
 * the audio support checkers. If either checker reports a failure, the result is null, and a video
 * failure stops the audio check from running. On success, a new ExportSettings is built only from
 * the values the checkers return, not from the input.
 */
package media.params.validation

import app.export5.ExportConverter
import app.export5.ExportSettings
import app.export5.ExportSettingsTransform
import codecs.defaultAudioParamsSupportChecker
import codecs.defaultVideoParamsSupportChecker
import state.LoadState
import video.transcode.AudioFormatChecker
import video.transcode.VideoFormatChecker

class ExportSettingsValidator(
    private val videoParamsSupportChecker: VideoFormatChecker = defaultVideoParamsSupportChecker(),
    private val audioParamsSupportChecker: AudioFormatChecker = defaultAudioParamsSupportChecker()
) : ExportSettingsTransform {
    /**
     * The output copies frame rate, resolution, bit rates and stream properties from the checker
     * results, so any value a checker returns replaces the caller's value.
     */
    override fun apply(settings: ExportSettings): ExportSettings? {
        val videoParamsValidation = videoParamsSupportChecker.validate(ExportConverter.toEncoderSettings(settings, false))
        val validVideoParams = when (videoParamsValidation) {
            is LoadState.Failure -> return null
            is LoadState.LoadSuccess -> videoParamsValidation.value
        }
        val audioParamsValidation = audioParamsSupportChecker.validate(ExportConverter.toEncoderVideoSettings(settings))
        val validAudioParams = when (audioParamsValidation) {
            is LoadState.Failure -> return null
            is LoadState.LoadSuccess -> audioParamsValidation.value
        }

        // Resolution comes from the validated dimensions through toResolution.
        return ExportSettings(
            video = ExportSettings.VideoSettings(
                frameRate = validVideoParams.frameRate,
                resolution = validVideoParams.dimensions.toResolution(),
                bitRate = validVideoParams.bitRate
            ),
            audio = ExportSettings.AudioSettings(
                streamProperties = validAudioParams.streamProperties,
                bitRate = validAudioParams.bitRate
            )
        )
    }

}
