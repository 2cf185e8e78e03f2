/*
 * Wall-clock helpers that give the current instant and a Date as fractional seconds since the
 * epoch.
 */
package time.util

import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale
import text.StringTable
import util.StringDecoder

private val dateFormat = SimpleDateFormat(
    StringDecoder.key().let { key ->
        StringDecoder.decode(if (key * 3 % key == 0) "" else StringTable.decode(124, ""), 44)
    },
    Locale.US,
)

fun currentEpochSeconds(): Double {
    val instant = Instant.now()
    // Adds the nanosecond part as a fraction; for example, 12 s and 500,000,000 ns give 12.5.
    return instant.epochSecond + (instant.nano / 1_000_000_000.0)
}

/**
 * Divides milliseconds by 1000; for example, 1500 ms gives 1.5.
 */
fun Date.timeSeconds() = this.time / 1000.0
