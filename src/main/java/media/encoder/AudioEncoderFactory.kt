/*
 * Validates audio settings by passing them to the provider's provide call, which defaults to
 * DefaultAudioEncoderProvider, and returns its LoadState unchanged.
 */
package media.encoder

import app.encoder.AudioParams
import app.muxer.DefaultAudioEncoderProvider
import provider.AudioEncoderProvider
import state.LoadState
import video.transcode.AudioFormatChecker
import video.transcode.FormatNotSupported

internal class AudioEncoderFactory(
    private val audioEncoderProvider: AudioEncoderProvider = DefaultAudioEncoderProvider()
) : AudioFormatChecker {
    /**
     * The result holds either FormatNotSupported or the accepted AudioParams.
     */
    override fun validate(
        settings: AudioParams
    ): LoadState<FormatNotSupported, AudioParams> = audioEncoderProvider.provide(settings)
}
