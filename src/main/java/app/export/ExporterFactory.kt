@file:JvmName("ExporterFactory")

package app.export

import com.prinovo.app.motion.export.ExternalExportContextKt.NullPointerException
import com.prinovo.app.motion.scene.ExportFormat
import com.prinovo.app.motion.scene.ExportParams
import java.io.File
import text.TextDecoder

/**
 * Create the appropriate FrameRenderer implementation for the given export parameters.
 *
 * @param params Export parameters
 * @param exportFile Target output file
 * @return FrameRenderer implementation appropriate to the format
 */
fun create(params: ExportParams, exportFile: File): FrameRenderer {
    return when (params.format) {
        ExportFormat.GIF -> GifFrameExporter(exportFile, params)
        ExportFormat.PNG_PLAIN, ExportFormat.JPEG_PLAIN, ExportFormat.WEBP_PLAIN -> GlFrameExporter(exportFile, params)
        ExportFormat.PNG_ZIP, ExportFormat.JPEG_ZIP, ExportFormat.WEBP_ZIP -> ZipFrameSink(exportFile, params)
        ExportFormat.VIDEO_MPEG4, ExportFormat.VIDEO_3GPP, ExportFormat.VIDEO_WEBM -> error("${TextDecoder.decode(-1, "")}${params.format}")
        ExportFormat.M4A -> TODO()
    }
}

/**
 * True for GIF and image-sequence formats, false for video formats.
 */
fun ExportParams.requiresExternalComposition(): Boolean {
    return when (format) {
        ExportFormat.VIDEO_MPEG4,
        ExportFormat.VIDEO_3GPP,
        ExportFormat.VIDEO_WEBM -> false
        ExportFormat.GIF,
        ExportFormat.PNG_PLAIN,
        ExportFormat.JPEG_PLAIN,
        ExportFormat.WEBP_PLAIN,
        ExportFormat.PNG_ZIP,
        ExportFormat.JPEG_ZIP,
        ExportFormat.WEBP_ZIP -> true
        ExportFormat.M4A -> TODO()
    }
}


fun FrameRenderer.usesParamsRange() = try {
    this is GlFrameExporter
}
catch (ignore: NullPointerException) {
    false
}
