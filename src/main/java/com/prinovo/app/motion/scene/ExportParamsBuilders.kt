package com.prinovo.app.motion.scene

import android.graphics.Bitmap
import android.media.MediaCodecList
import app.export6.ExportParams2
import app.export6.FrameRateConverter

// The export settings the user picked, turned into what the exporter needs for this scene:
// the whole scene at the chosen frame rate, at the chosen size.

private fun Scene.exportFphs(settings: ExportParams2) = FrameRateConverter.convertFrameRate(framesPerHundredSeconds, settings.frameRate)

/** Encoders take even sizes only; odd sizes lose their last pixel. */
private fun even(v: Int) = (v and 1.inv()).coerceAtLeast(2)

fun Scene.exportParamsVideo(settings: ExportParams2, bitrateBps: Int, encoding: VideoEncoding): ExportParams {
    val fphs = exportFphs(settings)
    return ExportParams(
        format = ExportFormat.VIDEO_MPEG4,
        width = even(settings.width),
        height = even(settings.height),
        startFrame = 0,
        endFrame = frameAtTime(totalTime, fphs).coerceAtLeast(1),
        fphs = fphs,
        videoMime = encoding.mime,
        videoBitrate = bitrateBps,
        opaque = true,
    )
}

fun Scene.exportParamsGif(settings: ExportParams2): ExportParams {
    val fphs = exportFphs(settings)
    return ExportParams(
        format = ExportFormat.GIF,
        width = settings.width,
        height = settings.height,
        startFrame = 0,
        endFrame = frameAtTime(totalTime, fphs).coerceAtLeast(1),
        fphs = fphs,
        opaque = true,
    )
}

private fun zipFormat(f: Bitmap.CompressFormat) = when (f) {
    Bitmap.CompressFormat.JPEG -> ExportFormat.JPEG_ZIP
    Bitmap.CompressFormat.PNG -> ExportFormat.PNG_ZIP
    else -> ExportFormat.WEBP_ZIP
}

private fun plainFormat(f: Bitmap.CompressFormat) = when (f) {
    Bitmap.CompressFormat.JPEG -> ExportFormat.JPEG_PLAIN
    Bitmap.CompressFormat.PNG -> ExportFormat.PNG_PLAIN
    else -> ExportFormat.WEBP_PLAIN
}

/** Every frame as an image in one zip; JPEG has no transparency, so its background is opaque. */
fun Scene.exportParamsImageSeqInZip(settings: ExportParams2, compressFormat: Bitmap.CompressFormat): ExportParams {
    val fphs = exportFphs(settings)
    return ExportParams(
        format = zipFormat(compressFormat),
        width = settings.width,
        height = settings.height,
        startFrame = 0,
        endFrame = frameAtTime(totalTime, fphs).coerceAtLeast(1),
        fphs = fphs,
        opaque = compressFormat == Bitmap.CompressFormat.JPEG,
    )
}

/** The one frame [frame] as an image at the scene's export size. */
fun Scene.exportParamsImage(frame: Int, format: Bitmap.CompressFormat): ExportParams = ExportParams(
    format = plainFormat(format),
    width = exportWidth,
    height = exportHeight,
    startFrame = frame,
    endFrame = frame + 1,
    fphs = framesPerHundredSeconds,
    opaque = format == Bitmap.CompressFormat.JPEG,
)

/** Whether the device has an encoder for [encoding] that takes [width] x [height]. */
fun isEncoderSupported(encoding: VideoEncoding, width: Int, height: Int): Boolean =
    MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info ->
        info.isEncoder && info.supportedTypes.any { it.equals(encoding.mime, ignoreCase = true) } &&
            runCatching { info.getCapabilitiesForType(encoding.mime).videoCapabilities?.isSizeSupported(width, height) == true }.getOrDefault(false)
    }
