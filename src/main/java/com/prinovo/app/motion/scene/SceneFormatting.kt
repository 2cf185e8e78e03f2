package com.prinovo.app.motion.scene

import java.util.Locale

/** Frame rates offered for projects, in frames per second. */
val STANDARD_FRAME_RATES: List<Int> = listOf(12, 15, 24, 25, 30, 48, 50, 60)

/**
 * [frame] at [fphs] frames per hundred seconds as text: [pattern] is a [String.format] pattern
 * given the whole minutes, the seconds within the minute and the frame within the second.
 * Negative frames format as their magnitude behind a minus sign.
 */
fun formatFrameNumber(frame: Int, fphs: Int, pattern: String): String {
    val sign = if (frame < 0) "-" else ""
    val f = Math.abs(frame).toLong()
    val totalMillis = f * 100000L / fphs.coerceAtLeast(1)
    val seconds = totalMillis / 1000L
    val frameInSecond = f - seconds * fphs / 100L
    return sign + String.format(Locale.US, pattern, seconds / 60L, seconds % 60L, frameInSecond.coerceAtLeast(0L))
}

/**
 * [millis] as text: [pattern] is a [String.format] pattern given the whole minutes, the seconds
 * within the minute and the hundredths within the second. Without [withMinutes] the minutes
 * are folded into the seconds.
 */
fun formatTimeMillis(millis: Int, pattern: String, withMinutes: Boolean = true): String {
    val sign = if (millis < 0) "-" else ""
    val m = Math.abs(millis.toLong())
    val seconds = m / 1000L
    val hundredths = (m % 1000L) / 10L
    return sign + if (withMinutes) {
        String.format(Locale.US, pattern, seconds / 60L, seconds % 60L, hundredths)
    } else {
        String.format(Locale.US, pattern, seconds, hundredths)
    }
}

fun Int.formatTimeMillis(pattern: String): String = formatTimeMillis(this, pattern)

/** Frames per hundred seconds as frames per second: 3000 gives "30", 2997 gives "29.97". */
fun formatFPS(fphs: Int): String =
    if (fphs % 100 == 0) (fphs / 100).toString() else String.format(Locale.US, "%.2f", fphs / 100f).trimEnd('0')

/** The scene's frame rate as text, see [formatFPS]. */
val Scene.fpsString: String get() = formatFPS(framesPerHundredSeconds)

/** The name a layer shows on its timeline clip: its label, a text layer's text, else its type. */
fun getDisplayLabel(element: SceneElement): String = when {
    element.label.isNotEmpty() -> element.label
    element.type == SceneElementType.Text && element.text.text.isNotEmpty() -> element.text.text
    else -> element.type.name
}
