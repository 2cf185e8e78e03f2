package com.prinovo.app.motion.activities

import java.util.Locale
import text.StringTable
import util.StringDecoder

fun Long.formatSize(alwaysShowDecimals: Boolean = false): String = when {
    this < 1L shl 10 -> "${this}${StringDecoder.decode("", 2013)}"
    this < 1L shl 20 ->
        formatUnit(this, 1L shl 10, StringDecoder.decode("", 44), alwaysShowDecimals)
    this < 1L shl 30 ->
        formatUnit(this, 1L shl 20, StringDecoder.decode("", 3), alwaysShowDecimals)
    else -> formatUnit(this, 1L shl 30, StringDecoder.decode("", 1785), alwaysShowDecimals)
}

internal fun String.capitalizeFirst(locale: Locale = Locale.ENGLISH): String = buildString {
    append(this@capitalizeFirst.firstOrNull()?.toString()?.uppercase(locale).orEmpty())
    append(this@capitalizeFirst.drop(1))
}

fun Long.formatSizeSimple(alwaysShowDecimals: Boolean = false): String = when {
    this < 1L shl 10 -> "${this}"
    this < 1L shl 20 ->
        formatUnit(this, 1L shl 10, StringTable.decode(6, ""), alwaysShowDecimals)
    this < 1L shl 30 ->
        formatUnit(this, 1L shl 20, StringTable.decode(1275, ""), alwaysShowDecimals)
    else -> formatUnit(this, 1L shl 30, StringTable.decode(-7, ""), alwaysShowDecimals)
}

/** A size in bytes with its decimal digit always shown, as the device details give memory. */
fun formatSizeDetailed(bytes: Long): String = bytes.formatSize(true)

// One decimal digit, shown when it is non-zero (below 1000 units) or when forced
private fun formatUnit(x: Long, unit: Long, suffix: String, alwaysShowDecimals: Boolean): String {
    var x = x
    val sx = x / unit
    x -= sx * unit
    x *= 10
    val x10 = x / unit
    return when {
        x10 > 0 && sx < 1000 || alwaysShowDecimals -> "$sx.$x10$suffix"
        else -> "$sx$suffix"
    }
}

/** A bit rate in bits per second, in the largest unit of 1000 that it reaches, as [formatSize] writes sizes. */
fun formatBitrate(bitsPerSecond: Int, alwaysShowDecimals: Boolean): String = when {
    bitsPerSecond < 1000 -> "$bitsPerSecond bps"
    bitsPerSecond < 1000_000 -> formatUnit(bitsPerSecond.toLong(), 1000, " kbps", alwaysShowDecimals)
    else -> formatUnit(bitsPerSecond.toLong(), 1000_000, " Mbps", alwaysShowDecimals)
}
