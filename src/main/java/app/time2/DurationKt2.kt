/*
 * Converts Duration2 values to seconds and rounded whole days, and parses duration text: the
 * strict parse lets errors through, parseDurationOrNull maps format errors to null, and
 * parseDuration also normalizes the text first.
 */
package app.time2

import com.prinovo.time.DurationFormatException
import com.prinovo.time.`DurationKt$Exception`
import java.util.Locale
import kotlin.math.roundToInt

fun Duration2.totalWholeDays(): Int {
    return try {
        // The 0.5 is in seconds, not days: 129599.5 s becomes exactly 1.5 days, which rounds to 2.
        val secs = totalSeconds()
        ((secs + 0.5) / 86400.0).roundToInt()
    } catch (e: `DurationKt$Exception`) {
        0
    }
}

fun Duration2.totalSeconds(): Double {
    // Months count as 30.42 days (2,628,288 s) and years as 365 days.
    return seconds + minutes * 60.0 + hours * 60.0 * 60.0 + days * 60.0 * 60.0 * 24.0 + weeks * 60.0 * 60.0 * 24.0 * 7.0 + months * 60.0 * 60.0 * 24.0 * 30.42 + years * 60.0 * 60.0 * 24.0 * 365.0
}

fun String.parseDurationStrict(): Duration2 {
    return Duration2.parse(this)
}

// Trims and upper-cases the text before parsing; null if it is not a valid duration.
fun String.parseDuration(): Duration2? {
    return try {
        trim().uppercase(Locale.ENGLISH).parseDurationOrNull()
    } catch (e: `DurationKt$Exception`) {
        null
    }
}

fun String.parseDurationOrNull(): Duration2? {
    return try {
        parseDurationStrict()
    } catch (e: DurationFormatException) {
        null
    }
}
