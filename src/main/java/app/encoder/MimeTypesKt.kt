/*
 * Maps each audio and video encoding value to its MIME type string.
 */
package app.encoder

fun AudioMime.mimeString() = when(this) {
    AudioMime.AAC -> "audio/mp4a-latm"
}

fun VideoMime.mimeString() = when(this) {
    VideoMime.AVC -> "video/avc"
    VideoMime.H265 -> "video/hevc"
}
