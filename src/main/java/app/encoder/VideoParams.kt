/*
 * Holds video encoder settings; dimensions, bit rate and frame rate are required, and the rest
 * have defaults.
 */
package app.encoder

import geometry.Dimensions

data class VideoParams(val dimensions: Dimensions, val bitRate: Int, val frameRate: Float, val iframeInterval: Int = 1, val mime: VideoMime = VideoMime.default) {


    companion object
}
