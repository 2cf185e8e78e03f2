/*
 * Three ways to estimate an export's size in bytes, each from the frame rate given by
 * FrameRateConverter divided by 100 and the duration in seconds.
 */
package app.export6

import com.prinovo.app.motion.activities.edit.fragments.export.FileSizeUtilsKt
import com.prinovo.app.motion.persist.PersistSettings.ContainerFormat

/**
 * Estimated file size in bytes from frame size, frame rate and duration
 */
fun estimateBytesByFrameRate(exportInfo: ExportParams2, baseFrameRate: Int, durationInSeconds: Double): Long {
    return try {
        // If the converter throws FileSizeUtilsKt.IOException, the estimate is 0 rather than an
        // error.
        val fps = FrameRateConverter.convertFrameRate(baseFrameRate, exportInfo.frameRate) / 100
        val pixels = exportInfo.width * exportInfo.height
        ((pixels * (fps * durationInSeconds)) / 3.0).toLong()
    }
    catch (_: FileSizeUtilsKt.IOException) {
        0L
    }
}

fun estimateBytesByScene(exportInfo: ExportParams2, sceneWidth: Int, sceneHeight: Int, baseFrameRate: Int, durationInSeconds: Double): Long {
    // Scales the scene so its short side equals the export's short side, with integer division;
    // for example, a 1000x500 scene and a 1280x720 export give 1440x720, and a zero scene side
    // throws.
    val shortDim = sceneWidth.coerceAtMost(sceneHeight)
    val scaledWidth = sceneWidth * exportInfo.shortDimension() / shortDim
    val scaledHeight = sceneHeight * exportInfo.shortDimension() / shortDim
    val scaledPixels = scaledWidth * scaledHeight

    val fps = FrameRateConverter.convertFrameRate(baseFrameRate, exportInfo.frameRate) / 100

    val bitrate = BitrateCalculator.computeBitrate(scaledPixels, fps.toInt(), exportInfo)

    val pixels = exportInfo.width * exportInfo.height
    // A fixed amount is added by export pixel count; for example, 1280x720 is 921,600 pixels, so
    // it gets 196608.
    val mediumKBits = when {
        pixels >= 840000 -> 196608L
        pixels >= 144000 -> 131072L
        else             -> 24576L
    }

    val bitrateInBps = bitrate + mediumKBits
    // Dividing bits per second times seconds by 8 gives bytes.
    return ((bitrateInBps * durationInSeconds) / 8.0).toLong()
}

fun estimateBytesByFormat(exportInfo: ExportParams2, baseFrameRate: Int, durationInSeconds: Double): Long  {
    val fps = FrameRateConverter.convertFrameRate(baseFrameRate, exportInfo.frameRate) / 100
    // RAW uses 4 bytes per pixel, then divides by 4.
    if (exportInfo.format == ContainerFormat.RAW) {
        val pixels: Long = (exportInfo.width * exportInfo.height).toLong()
        val bytesPerPixel = 4
        return ((pixels * bytesPerPixel * fps * durationInSeconds) / 4).toLong()
    }
    else {
        val pixels: Long = (exportInfo.width * exportInfo.height).toLong()
        val bytesPerPixel = 3
        val bits = pixels * bytesPerPixel * fps * durationInSeconds
        // The bitrate setting shrinks the divisor; for example, a bitrate of 2 divides by 100,
        // then by 3.
        val bitrate =  bits / (102 - exportInfo.bitrate) / 3.0
        return  (bitrate).toLong()
    }
}
