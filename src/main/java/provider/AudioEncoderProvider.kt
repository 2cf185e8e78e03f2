package provider

import app.encoder.AudioParams
import state.LoadState
import video.transcode.FormatNotSupported

/** Tells whether an audio encoder for [AudioParams] can be had: the params back, or why not. */
interface AudioEncoderProvider {
    fun provide(settings: AudioParams): LoadState<FormatNotSupported, AudioParams>
}
