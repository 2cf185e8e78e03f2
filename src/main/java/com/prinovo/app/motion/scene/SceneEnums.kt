package com.prinovo.app.motion.scene

import android.graphics.Bitmap
import android.media.MediaMuxer

/** What fills an element's outline. */
enum class FillType { NONE, COLOR, GRADIENT, MEDIA, INTRINSIC }

/** How a layer is composited over the layers below it. */
enum class BlendingMode {
    NORMAL, MULTIPLY, SCREEN, MASK, EXCLUDE, DIFF, LIGHTEN, DARKEN, LIGHTER_COLOR, DARKER_COLOR,
    COLOR_BURN, LINEAR_BURN, COLOR_DODGE, LINEAR_DODGE, OVERLAY, SOFT_LIGHT, HARD_LIGHT, SOFT_OVERLAY,
    VIVID_LIGHT, LINEAR_LIGHT, PIN_LIGHT, HUE, SATURATION, COLOR, LUMINANCE, EXCLUSION, SUBTRACT, DIVIDE
}

/** How a nested scene's own timeline maps onto the span of the element that holds it. */
enum class ReTimingMethod { OFF, ADJUST_DURATION, FREEZE, STRETCH, LOOP, LOOP_STRETCH, BLANK }

/** Whether a nested scene renders at its own fixed size or at the size it is shown at. */
enum class PrecomposeType { DYNAMIC, FIXED }

enum class StyledTextAlign { LEFT, CENTER, RIGHT, JUSTIFY }

enum class GradientType { LINEAR, RADIAL, SWEEP }

enum class DrawingTool { PEN, ERASER }

/** Which part of a spline knot a handle moves. */
enum class ControlHandle { MAIN, IN, OUT, CURVE_OUT }

enum class EdgeDecorationType { BORDER, SHADOW }

enum class EdgeDecorationDirection { OUTSIDE, CENTERED, INSIDE }

enum class VideoEncoding(val mime: String) { AVC("video/avc"), HEVC("video/hevc") }

/** Output kinds of an export, with the muxer format (videos) or bitmap format (images) each uses. */
enum class ExportFormat(val muxerOutputFormat: Int?, val bitmapFormat: Bitmap.CompressFormat, val mime: String) {
    VIDEO_MPEG4(MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4, Bitmap.CompressFormat.PNG, "video/mp4"),
    VIDEO_3GPP(MediaMuxer.OutputFormat.MUXER_OUTPUT_3GPP, Bitmap.CompressFormat.PNG, "video/3gpp"),
    VIDEO_WEBM(MediaMuxer.OutputFormat.MUXER_OUTPUT_WEBM, Bitmap.CompressFormat.PNG, "video/webm"),
    GIF(null, Bitmap.CompressFormat.PNG, "image/gif"),
    PNG_PLAIN(null, Bitmap.CompressFormat.PNG, "image/png"),
    JPEG_PLAIN(null, Bitmap.CompressFormat.JPEG, "image/jpeg"),
    @Suppress("DEPRECATION")
    WEBP_PLAIN(null, Bitmap.CompressFormat.WEBP, "image/webp"),
    PNG_ZIP(null, Bitmap.CompressFormat.PNG, "application/zip"),
    JPEG_ZIP(null, Bitmap.CompressFormat.JPEG, "application/zip"),
    @Suppress("DEPRECATION")
    WEBP_ZIP(null, Bitmap.CompressFormat.WEBP, "application/zip"),
    M4A(MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4, Bitmap.CompressFormat.PNG, "audio/mp4"),
}

/** The file name extension of the images this format writes. */
val ExportFormat.bitmapExt: String
    get() = when (bitmapFormat) {
        Bitmap.CompressFormat.JPEG -> "jpg"
        Bitmap.CompressFormat.PNG -> "png"
        else -> "webp"
    }
