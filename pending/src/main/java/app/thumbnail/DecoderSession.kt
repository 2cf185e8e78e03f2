package app.thumbnail

import android.graphics.SurfaceTexture
import android.view.Surface
import app.media.codec.SampleReader
import app.media.codec.VideoTrack

internal data class DecoderSession(
    val reader: SampleReader,
    val videoTrackInfo: VideoTrack,
    val surface: Surface,
    val surfaceTexture: SurfaceTexture
)
