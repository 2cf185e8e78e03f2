package provider

import app.encoder.VideoParams
import state.LoadState
import video.transcode.FormatNotSupported

/** Tells whether a video encoder for [VideoParams] can be had: the params back, or why not. */
interface VideoEncoderProvider {
    fun createEncoder(settings: VideoParams): LoadState<FormatNotSupported, VideoParams>
}
