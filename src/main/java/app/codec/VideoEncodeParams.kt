/*
 * Groups the video encode settings into one immutable value with field-by-field equality and copy.
 */
package app.codec

data class VideoEncodeParams(
    val width: Int,
    val height: Int,
    val videoBitrate: Int,
    val idrInterval: Int,
    val fphs: Int,
    val videoMime: String
)
