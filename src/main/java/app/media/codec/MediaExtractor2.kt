package app.media.codec

import android.media.MediaFormat
import java.io.FileDescriptor
import java.nio.ByteBuffer

/**
 * A media file's tracks, opened over android.media.MediaExtractor, and a reader of each track's
 * compressed samples.
 */
interface MediaExtractor2 {
    /** Every track of the file, or null when they could not be listed. */
    val tracks: List<MediaTrack>?

    val videoTracks: List<MediaTrack.VideoTrack>?

    /** Opens the file; only once per extractor. */
    fun setDataSource(fd: FileDescriptor, offset: Long, length: Long)

    /** Selects [track] and gives a reader of its samples into buffers of [bufferSize] bytes. */
    fun createSampleReader(track: MediaTrack, bufferSize: Int): SampleReader

    /** Seeks to the sync sample at or before [timeUs]; returns the time of the sample reached. */
    fun seekTo(timeUs: Long): Long

    fun release()

    interface SampleReader {
        /** Reads the next sample into [byteBuffer]; null when the extractor failed. */
        fun read(byteBuffer: ByteBuffer): ReadResult?
    }

    /** One track of the file, at [index] in the extractor, with its format. */
    sealed class MediaTrack(
        val index: Int,
        val mime: String,
        val maxInputSize: Int?,
        val format: MediaFormat,
    ) {
        class VideoTrack(
            index: Int,
            mime: String,
            maxInputSize: Int?,
            format: MediaFormat,
            val decoderName: String?,
            val decoderNames: List<String>,
            val width: Int,
            val height: Int,
            val colorFormat: Int?,
        ) : MediaTrack(index, mime, maxInputSize, format)

        class AudioTrack2(
            index: Int,
            mime: String,
            maxInputSize: Int?,
            format: MediaFormat,
            val decoderName: String?,
            val sampleRate: Int,
            val channelCount: Int,
            val pcmEncoding: Int,
        ) : MediaTrack(index, mime, maxInputSize, format)

        class TextTrack(
            index: Int,
            mime: String,
            maxInputSize: Int?,
            format: MediaFormat,
            val language: String,
        ) : MediaTrack(index, mime, maxInputSize, format)

        class GenericTrack(
            index: Int,
            mime: String,
            maxInputSize: Int?,
            format: MediaFormat,
        ) : MediaTrack(index, mime, maxInputSize, format)

        override fun toString(): String = "${javaClass.simpleName}(index=$index, mime=$mime)"
    }
}
