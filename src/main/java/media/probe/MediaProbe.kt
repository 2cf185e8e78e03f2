/*
 * Probes a media file in one pass over an open asset descriptor. The entry points open the
 * descriptor, query the provider for the display name and size, and hand both to probe, which
 * closes the descriptor when it returns. probe takes the first video and the first audio track
 * from the extractor, lets the metadata retriever override size, rotation, bit rate and duration
 * where it can, and falls back to decoding the image header when no track is found. Every failure
 * at that point becomes an ErrorWithMessage with code 0 rather than an exception.
 */
package media.probe

import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import app.util2.UriStreamOpener
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Probes a media file with the platform's MediaExtractor (streams), MediaMetadataRetriever (title, size,
 * rotation, duration) and BitmapFactory (images). The result is a [MediaInfo], or an [ErrorWithMessage]
 * when the file holds neither a stream nor an image.
 */
object MediaProbe {

    /** Probes [uri] through [opener]; a file that can't be opened gives an [ErrorWithMessage]. */
    fun getMediaInfo(opener: UriStreamOpener, uri: Uri): SealedBase {
        // These three kinds of open failure are returned as errors; any other exception from the
        // opener is thrown to the caller.
        val afd = try {
            opener.openAssetFile(uri, "r")
        } catch (e: IOException) {
            return ErrorWithMessage(e.message ?: uri.toString(), 0, e)
        } catch (e: SecurityException) {
            return ErrorWithMessage(e.message ?: uri.toString(), 0, e)
        } catch (e: IllegalStateException) {
            return ErrorWithMessage(e.message ?: uri.toString(), 0, e)
        }
        // The name and size are optional: a failed query gives a null cursor, and probe then uses
        // the descriptor's length and no filename.
        val names = try {
            opener.query2(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)
        } catch (e: RuntimeException) {
            null
        }
        return afd.use { probe(it, names) }
    }

    /** Probes [uri] through [contentResolver]; throws FileNotFoundException or SecurityException when it can't be opened. */
    fun getMediaInfo(contentResolver: ContentResolver, uri: Uri): SealedBase {
        // This overload returns none of the opener's errors: a null descriptor becomes
        // FileNotFoundException, and other open failures are thrown as they come.
        val afd = contentResolver.openAssetFileDescriptor(uri, "r") ?: throw FileNotFoundException(uri.toString())
        val names = try {
            contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)
        } catch (e: RuntimeException) {
            null
        }
        return afd.use { probe(it, names) }
    }

    /** The same probe as [getMediaInfo]. */
    fun resolveInfo(opener: UriStreamOpener, uri: Uri): SealedBase = getMediaInfo(opener, uri)

    /**
     * An image is a result with no streams and an image MIME type; probeImage builds exactly this
     * shape.
     */
    fun hasImage(info: MediaInfo): Boolean =
        info.videoStream == null && info.audioStream == null && info.mimeType.startsWith("image/")

    fun hasVideo(info: MediaInfo): Boolean = info.videoStream != null

    fun hasAudio(info: MediaInfo): Boolean = info.audioStream != null

    /** True when the file holds a stream and this device decodes every stream it holds. */
    fun isFullySupported(info: MediaInfo): Boolean {
        // A file without streams, such as an image, counts as unsupported. A video the device
        // decodes with an audio track it can't decode gives false, and the same video with no
        // audio track gives true.
        val video = info.videoStream
        val audio = info.audioStream
        if (video == null && audio == null) return false
        return (video == null || video.isSupported) && (audio == null || audio.isSupported)
    }

    private fun probe(afd: AssetFileDescriptor, names: Cursor?): SealedBase {
        var filename: String? = null
        // The descriptor's length is the fallback size; a size from the provider's cursor replaces
        // it when that column is present and not null.
        var fileSize = afd.length
        names?.use { c ->
            if (c.moveToFirst()) {
                val nameCol = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeCol = c.getColumnIndex(OpenableColumns.SIZE)
                // getColumnIndex returns -1 for a missing column, so each column is read only when
                // the provider returned it.
                if (nameCol >= 0 && !c.isNull(nameCol)) filename = c.getString(nameCol)
                if (sizeCol >= 0 && !c.isNull(sizeCol)) fileSize = c.getLong(sizeCol)
            }
        }

        var videoStream: MediaInfo.VideoStream? = null
        var audioStream: MediaInfo.AudioStream? = null
        var trackMime: String? = null
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(afd.fileDescriptor, afd.startOffset, afd.declaredLength)
            // Only the first video track and the first audio track are kept, and later ones of the
            // same kind are skipped; trackMime remembers the first kept track's type as the last
            // fallback MIME type.
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                if (videoStream == null && mime.startsWith("video/")) {
                    videoStream = videoStreamOf(format, mime, extractor, i)
                    trackMime = trackMime ?: mime
                } else if (audioStream == null && mime.startsWith("audio/")) {
                    audioStream = audioStreamOf(format, mime)
                    trackMime = trackMime ?: mime
                }
            }
        } catch (e: IOException) {
            // Not a container the extractor reads; it may still be an image.
        } catch (e: IllegalArgumentException) {
        } finally {
            extractor.release()
        }

        // A file from which the extractor read no track, or could not read at all, is tried as an
        // image.
        if (videoStream == null && audioStream == null) {
            return probeImage(afd, filename, fileSize)
        }

        var title: String? = null
        var mimeType: String? = null
        var width = videoStream?.width ?: 0
        var height = videoStream?.height ?: 0
        var rotation = 0
        // The longer of the two track durations is the starting value, in microseconds; the
        // retriever's duration replaces it below.
        var durationUs = maxOf(videoStream?.durationUs ?: 0L, audioStream?.durationUs ?: 0L)
        var bitrate = -1
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(afd.fileDescriptor, afd.startOffset, afd.declaredLength)
            title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
            mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
            retriever.intOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.let { width = it }
            retriever.intOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.let { height = it }
            retriever.intOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.let { rotation = it }
            retriever.intOf(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.let { bitrate = it }
            // The retriever's duration is in milliseconds, so "12345" becomes 12,345,000 µs. A
            // zero or unparsable value keeps the track duration.
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                ?.let { if (it > 0) durationUs = it * 1000L }
        } catch (e: RuntimeException) {
            // The retriever can't read this file; the extractor's values stand.
        } finally {
            // On newer platform versions, release can throw IOException; it is ignored so that the
            // result is still returned.
            try { retriever.release() } catch (e: IOException) { }
        }

        // The MIME type comes from the retriever, then from the first kept track, and is empty
        // when neither gave one.
        return MediaInfo(
            filename = filename,
            title = title,
            mimeType = mimeType ?: trackMime ?: "",
            fileSize = fileSize,
            width = width,
            height = height,
            rotation = rotation,
            durationUs = durationUs,
            bitrate = bitrate,
            videoStream = videoStream,
            audioStream = audioStream,
        )
    }

    private fun probeImage(afd: AssetFileDescriptor, filename: String?, fileSize: Long): SealedBase {
        // inJustDecodeBounds reads only the header: the size and MIME type are filled in, and no
        // pixels are decoded.
        val ops = BitmapFactory.Options().also { it.inJustDecodeBounds = true }
        try {
            afd.createInputStream().let { BitmapFactory.decodeStream(it, null, ops) }
        } catch (e: IOException) {
            return ErrorWithMessage(e.message ?: "", 0, e)
        }
        val mime = ops.outMimeType
        // A header without a type or a positive size means the file is neither media nor an image;
        // the error carries the filename, or an empty text when there is none.
        if (mime == null || ops.outWidth <= 0 || ops.outHeight <= 0) {
            return ErrorWithMessage(filename ?: "", 0, null)
        }
        val rotation = try {
            // The stream's channel is set to the asset's start offset, so EXIF is read from the
            // asset's first byte even when the asset lies inside a larger file.
            when (afd.createInputStream().use { it.channel.position(afd.startOffset); ExifInterface(it) }
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                // Mirrored orientations map to the rotation they include: transpose to 90,
                // vertical flip to 180 and transverse to 270. A horizontal flip and any unknown
                // value give 0.
                ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> 90
                ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
                ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> 270
                else -> 0
            }
        } catch (e: IOException) {
            0
        }
        return MediaInfo(filename, null, mime, fileSize, ops.outWidth, ops.outHeight, rotation, 0L, -1, null, null)
    }

    private fun videoStreamOf(format: MediaFormat, mime: String, extractor: MediaExtractor, track: Int): MediaInfo.VideoStream {
        val durationUs = format.longOr(MediaFormat.KEY_DURATION, 0L)
        // The frame rate is kept in frames per hundred seconds: an integer 30 becomes 3000, and a
        // float 29.97 is rounded to 2997.
        var fphs = when {
            !format.containsKey(MediaFormat.KEY_FRAME_RATE) -> 0
            else -> try {
                format.getInteger(MediaFormat.KEY_FRAME_RATE) * 100
            } catch (e: ClassCastException) {
                Math.round(format.getFloat(MediaFormat.KEY_FRAME_RATE) * 100f)
            }
        }
        // A missing or non-positive rate is estimated from the sample timestamps instead.
        if (fphs <= 0) fphs = estimateFrameRate(extractor, track)
        return MediaInfo.VideoStream(
            codecName = mime,
            codecProfile = format.intOr(MediaFormat.KEY_PROFILE, 0),
            codecLevel = format.intOr(MediaFormat.KEY_LEVEL, 0),
            colorFormat = format.intOr(MediaFormat.KEY_COLOR_FORMAT, 0),
            bitrate = format.intOr(MediaFormat.KEY_BIT_RATE, -1),
            frameRate = fphs,
            durationUs = durationUs,
            width = format.intOr(MediaFormat.KEY_WIDTH, 0),
            height = format.intOr(MediaFormat.KEY_HEIGHT, 0),
            isSupported = hasDecoder(format),
        )
    }

    private fun audioStreamOf(format: MediaFormat, mime: String) = MediaInfo.AudioStream(
        codecName = mime,
        sampleRate = format.intOr(MediaFormat.KEY_SAMPLE_RATE, 0),
        channelCount = format.intOr(MediaFormat.KEY_CHANNEL_COUNT, 0),
        bitrate = format.intOr(MediaFormat.KEY_BIT_RATE, -1),
        durationUs = format.longOr(MediaFormat.KEY_DURATION, 0L),
        isSupported = hasDecoder(format),
    )

    /** Frames per hundred seconds from the spacing of the track's first samples, or 0 when there are too few. */
    private fun estimateFrameRate(extractor: MediaExtractor, track: Int): Int {
        // Selecting the track makes sampleTime and advance walk its samples; the loop stops after
        // 60 samples, at the track's end, or at a negative time.
        extractor.selectTrack(track)
        val times = ArrayList<Long>()
        while (times.size < FRAME_RATE_SAMPLES) {
            val t = extractor.sampleTime
            if (t < 0) break
            times.add(t)
            if (!extractor.advance()) break
        }
        extractor.unselectTrack(track)
        if (times.size < 2) return 0
        // The times are sorted because samples come in decoding order, which can differ from
        // presentation order. The span from the first to the last time then covers size - 1 frame
        // intervals.
        times.sort()
        val span = times.last() - times.first()
        if (span <= 0) return 0
        // With 60 samples spanning 1,966,647 µs, the rate is 59 × 100,000,000 / 1,966,647 ≈ 3000,
        // which is 30 fps.
        return Math.round((times.size - 1) * 100_000_000.0 / span).toInt()
    }

    /**
     * Looks only among the regular codecs; a format that the lookup rejects by throwing counts as
     * unsupported.
     */
    private fun hasDecoder(format: MediaFormat): Boolean = try {
        MediaCodecList(MediaCodecList.REGULAR_CODECS).findDecoderForFormat(format) != null
    } catch (e: RuntimeException) {
        false
    }

    /**
     * A key stored under another type makes getInteger throw ClassCastException, which gives the
     * default, the same as a missing key.
     */
    private fun MediaFormat.intOr(key: String, default: Int): Int =
        if (containsKey(key)) try { getInteger(key) } catch (e: ClassCastException) { default } else default

    private fun MediaFormat.longOr(key: String, default: Long): Long =
        if (containsKey(key)) try { getLong(key) } catch (e: ClassCastException) { default } else default

    private fun MediaMetadataRetriever.intOf(key: Int): Int? = extractMetadata(key)?.toIntOrNull()

    /**
     * How many sample timestamps estimateFrameRate reads at most.
     */
    private const val FRAME_RATE_SAMPLES = 60
}
