package util.common

import java.math.BigInteger
import text.StringTable

/**
 * Formats the bytes as one unsigned uppercase hex number whose field width is two characters per
 * byte; an empty array gives an empty string.
 */
fun ByteArray.toHexString(): String {
    return if (isEmpty()) "" else String.format(
        StringTable.decode(
            "",
            3
        ) + (size shl 1) + 'X', BigInteger(1, this)
    )
}
