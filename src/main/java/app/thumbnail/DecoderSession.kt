/*
 * Groups a sample reader, its video track, and a Surface with its SurfaceTexture into one data
 * value.
 */
package app.thumbnail

import android.graphics.SurfaceTexture
import android.view.Surface
import app.media.codec.MediaExtractor2.MediaTrack.VideoTrack
import app.media.codec.MediaExtractor2.SampleReader

internal data class DecoderSession(
    val reader: SampleReader,
    val videoTrackInfo: VideoTrack,
    val surface: Surface,
    val surfaceTexture: SurfaceTexture
)
