package media.probe

/**
 * What [MediaProbe] found in a media file: its names, type, size in bytes, pixel size, rotation in degrees,
 * duration in microseconds, overall bit rate and the first video and audio stream. Unknown numbers are -1
 * (sizes and bit rates) or 0 (pixel size, rotation, duration); an image has no streams.
 */
data class MediaInfo(
    val filename: String?,
    val title: String?,
    val mimeType: String,
    val fileSize: Long,
    val width: Int,
    val height: Int,
    val rotation: Int,
    val durationUs: Long,
    val bitrate: Int,
    val videoStream: VideoStream?,
    val audioStream: AudioStream?,
) : SealedBase() {

    /** The same values under the names the other callers read. */
    val orientation: Int get() = rotation
    val duration: Long get() = durationUs
    val videoInfo: VideoStream? get() = videoStream
    val audioInfo: AudioStream? get() = audioStream

    /** The container's short name: the subtype of [mimeType] ("mp4" for "video/mp4"). */
    val formatName: String get() = mimeType.substringAfter('/')

    /**
     * A video stream: its codec (the track's MIME type) with profile, level and colour format, bit rate,
     * frame rate in frames per hundred seconds, duration in microseconds, pixel size, and whether
     * this device has a decoder for it.
     */
    data class VideoStream(
        val codecName: String,
        val codecProfile: Int,
        val codecLevel: Int,
        val colorFormat: Int,
        val bitrate: Int,
        val frameRate: Int,
        val durationUs: Long,
        val width: Int,
        val height: Int,
        val isSupported: Boolean,
    ) {
        val scaledFrameRate: Int get() = frameRate
        fun progress(): Int = frameRate
        fun durationMicros(): Long = durationUs
        fun isFastMode(): Boolean = isSupported

        /** One line that describes the stream, for the media info dialog. */
        fun suffix(): String = "$codecName ${width}x$height" + if (bitrate > 0) " ${bitrate / 1000} kbps" else ""
    }

    /**
     * An audio stream: its codec (the track's MIME type), sample rate in Hz, channel count, bit rate,
     * duration in microseconds, and whether this device has a decoder for it.
     */
    data class AudioStream(
        val codecName: String,
        val sampleRate: Int,
        val channelCount: Int,
        val bitrate: Int,
        val durationUs: Long,
        val isSupported: Boolean,
    ) {
        fun sampleRate(): Int = sampleRate

        /** The stream's duration; like the video stream's it is in microseconds (callers divide by 1000). */
        fun durationMillis(): Long = durationUs

        /** One line that describes the stream, for the media info dialog. */
        fun description(): String? =
            "$codecName ${sampleRate} Hz, $channelCount ch" + if (bitrate > 0) ", ${bitrate / 1000} kbps" else ""
    }
}
