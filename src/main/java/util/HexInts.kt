package util

/**
 * Reads a colour or number written in hex, with or without a leading '#' or "0x":
 * "#ff808080" gives 0xff808080.toInt(). Values above Int.MAX_VALUE wrap, as ARGB colours do.
 */
fun String.parseHexInt(): Int {
    val digits = trim().removePrefix("#").removePrefix("0x").removePrefix("0X")
    return java.lang.Long.parseLong(digits, 16).toInt()
}
