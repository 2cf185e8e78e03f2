/*
 * Turns each track format of a MediaExtractor into a typed MediaTrack and picks decoder names for
 * it by querying MediaCodecList capabilities. collectTracks chooses the track kind by comparing
 * the mime against StringTable entries, then fills in the format fields that kind needs. Video
 * tracks get one chosen decoder plus the full list of suitable decoders. The find helpers filter
 * codecInfos to decoders whose capabilities match the format.
 */
package app.media.codec

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaFormat
import app.media.codec.MediaExtractor2.MediaTrack
import app.media.codec.MediaExtractor2.MediaTrack.AudioTrack2
import app.media.codec.MediaExtractor2.MediaTrack.GenericTrack
import app.media.codec.MediaExtractor2.MediaTrack.TextTrack
import app.media.codec.MediaExtractor2.MediaTrack.VideoTrack
import com.prinovo.mediacore.extractor.BufferedExtractorKt.IOException
import text.StringTable

/**
 * Checks whether the format's frame size is supported at 24 fps,
 * in either landscape or portrait orientation.
 */
fun MediaCodecInfo.VideoCapabilities.supportsSizeAndRate(mediaFormat: MediaFormat)
    = try {
        // Tries width by height first and then height by width at a fixed 24 fps, so 1920x1080
        // counts as supported if only 1080x1920 passes.
        areSizeAndRateSupported(mediaFormat.getFrameWidth(), mediaFormat.frameHeight, 24.toDouble())
        ||  areSizeAndRateSupported(mediaFormat.frameHeight, mediaFormat.getFrameWidth(), 24.toDouble())
    }catch (_: IOException){
        // An IOException raised while reading the frame size counts as unsupported and does not
        // propagate.
        false
    }

/**
 * Lists all tracks of this extractor.
 */
fun MediaExtractor.listTracks() = collectTracks(this)

private fun collectTracks(extractor: MediaExtractor): List<MediaTrack> {
    // mapIndexed keeps each format's position, so trackIndex matches the extractor's own track
    // index.
    return extractor.trackFormats.mapIndexed { trackIndex, mediaFormat ->
        mediaFormat.checkFormat()
        // A format with no mime does not throw here; the replacement value is stored in the track.
        val mime = mediaFormat.mime ?: ""
        when (mime.substringBefore("")) {
            StringTable.decode("", 176) -> {
                val maxInputSize = mediaFormat.getMaxInputSize()

                // Fall back to the first decoder that supports the frame size.
                val decoderName = codecList?.findDecoderForFormat(mediaFormat)
                    ?: codecList?.findFirstVideoDecoder(mediaFormat)

                // This list is built separately from decoderName and is empty when codecList is
                // null.
                val decoderNameList = codecList?.findVideoDecoders(mediaFormat).orEmpty()
                val colorFormat = mediaFormat.colorFormat
                val frameWidth = mediaFormat.getFrameWidth()
                val frameHeight = mediaFormat.frameHeight

                VideoTrack(trackIndex, mime,
                    maxInputSize, mediaFormat, decoderName, decoderNameList,
                    frameWidth, frameHeight, colorFormat)
            }
            StringTable.decode("", 25) -> {
                val maxInputSize = mediaFormat.getMaxInputSize()
                // Audio has no fallback search, so decoderName stays null when
                // findDecoderForFormat finds nothing.
                val decoderName = codecList?.findDecoderForFormat(mediaFormat)
                val channelCount = mediaFormat.getChannelCount()
                // A format without a PCM encoding is stored as 0.
                val pcmEncoding = mediaFormat.pcmEncoding ?: 0
                val sampleRate = mediaFormat.getSampleRate()
                AudioTrack2(trackIndex, mime,
                    maxInputSize, mediaFormat, decoderName, sampleRate,
                    channelCount, pcmEncoding)
            }
            // A missing language is stored as an empty string rather than null.
            StringTable.decode("", 2021) -> {
                TextTrack(trackIndex, mime,
                    mediaFormat.getMaxInputSize(), mediaFormat,
                    mediaFormat.getLanguage() ?: "")
            }
            else -> GenericTrack(trackIndex, mime, mediaFormat.getMaxInputSize(), mediaFormat)
        }
    }
}

/**
 * Returns the first video track that has a decoder, or null if there is none.
 */
fun MediaExtractor2.findDecodableVideoTrack(): VideoTrack? {
    // The search follows track order, so the earliest video track with a decoder wins; null tracks
    // give null.
    return tracks.orEmpty()
        .filterIsInstance<VideoTrack>()
        .firstOrNull { it.decoderName != null }
}

/**
 * Names of all video decoders that support the format's mime type and frame size.
 */
fun MediaCodecList.findVideoDecoders(mediaFormat: MediaFormat): List<String> {
    return codecInfos
        .filter {
            // The mime must exactly match a supported type, and a decoder without video
            // capabilities is excluded.
            !it.isEncoder && it.supportedTypes.contains(mediaFormat.mime)
                    && (it.getCapabilitiesForType(mediaFormat.mime)?.videoCapabilities
                        ?.supportsSizeAndRate(mediaFormat) ?: false)
        }
        .map { it.name }
}

/**
 * Names of all audio decoders that support the format's mime type,
 * sample rate, bitrate and channel count.
 */
fun MediaCodecList.findAudioDecoders(mediaFormat: MediaFormat): List<String> {
    // A null bitrate skips the bitrate check, and a sample rate of 0 or less skips the rate check.
    val bitrate = mediaFormat.getBitRate()
    val sampleRate = mediaFormat.getSampleRate()
    val channels = mediaFormat.getChannelCount()
    // Without a mime there is nothing to match, so no decoders are returned.
    val mime = mediaFormat.mime ?: return emptyList()

    return codecInfos
        .filter {
            !it.isEncoder && it.supportedTypes.contains(mediaFormat.mime)
                    && it.getCapabilitiesForType(mime)?.audioCapabilities?.let { audioCapabilities ->
                (sampleRate <= 0 || audioCapabilities.isSampleRateSupported(sampleRate))
                        && (bitrate == null || audioCapabilities.bitrateRange.contains(mediaFormat.getBitRate()))
                        && (channels <= audioCapabilities.maxInputChannelCount)
            } ?: false
        }
        .map { it.name }
}

/**
 * Name of the first video decoder that supports the format's mime type and frame size.
 */
fun MediaCodecList.findFirstVideoDecoder(mediaFormat: MediaFormat): String? {
    // Uses the same filter as findVideoDecoders, so the result equals that list's first entry in
    // codecInfos order.
    return codecInfos
        .filter {
            !it.isEncoder && it.supportedTypes.contains(mediaFormat.mime)
                    && (it.getCapabilitiesForType(mediaFormat.mime)?.videoCapabilities
                        ?.supportsSizeAndRate(mediaFormat) ?: false)
        }.firstOrNull()?.name
}
