package com.prinovo.app.motion.scene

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

enum class RenderMode { PLAY, PAUSE, EXPORT }

enum class VideoEncoding(val mime: String) { AVC("video/avc"), HEVC("video/hevc") }

/** Output kinds of an export. */
enum class ExportFormat(val isVideo: Boolean, val isZip: Boolean, val extension: String, val mime: String) {
    VIDEO_MPEG4(true, false, "mp4", "video/mp4"),
    VIDEO_3GPP(true, false, "3gp", "video/3gpp"),
    VIDEO_WEBM(true, false, "webm", "video/webm"),
    GIF(false, false, "gif", "image/gif"),
    PNG_PLAIN(false, false, "png", "image/png"),
    JPEG_PLAIN(false, false, "jpg", "image/jpeg"),
    WEBP_PLAIN(false, false, "webp", "image/webp"),
    PNG_ZIP(false, true, "zip", "application/zip"),
    JPEG_ZIP(false, true, "zip", "application/zip"),
    WEBP_ZIP(false, true, "zip", "application/zip"),
    M4A(false, false, "m4a", "audio/mp4"),
}
