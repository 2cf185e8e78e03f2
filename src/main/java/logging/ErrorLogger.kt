/*
 * Writes a LogEvent to the Android log under one decoded tag. The message joins decoded labels
 * with the event's category, details and message in that order. The event's level picks Log.i,
 * Log.e or Log.w, and the throwable is passed along when present.
 */
package logging

import android.util.Log
import util.StringDecoder
import util.RandomUtils

fun log(error: LogEvent) {
    val tag = StringDecoder.decode(StringDecoder.key().let { key ->
        if (key * 2 % key == 0) "" else RandomUtils.xorChars(
            103,
            ""
        )
    }, 27)
    val details = StringBuilder().append(
        StringDecoder.decode(StringDecoder.key().let { key ->
            if (key * 4 % key == 0) "" else StringDecoder.decode("", 26)
        }, 107)
    ).append(error.category).append(
        StringDecoder.decode(StringDecoder.key().let { key ->
            if (key * 5 % key == 0) "" else RandomUtils.xorChars(
                63,
                ""
            )
        }, 855)
    ).append(error.details).append(
        StringDecoder.decode(StringDecoder.key().let { key ->
            if (key * 2 % key == 0) "" else RandomUtils.xorChars(
                68,
                ""
            )
        }, 6)
    ).append(error.message).toString()
    // Only INFO, ERROR and WARNING lead to a log call.
    when (error.level) {
        LogEvent.Level.INFO -> {
            // Log.i returns an Int, so the let result is never null and the elvis branch runs only
            // when throwable is null.
            error.throwable?.let { Log.i(tag, details, it) }?: Log.i(tag, details)
        }
        LogEvent.Level.ERROR -> {
            error.throwable?.let { Log.e(tag, details, it) }?: Log.e(tag, details) }
        LogEvent.Level.WARNING -> {
            error.throwable?.let { Log.w(tag, details, it) }?: Log.w(tag, details) }
    }
}
