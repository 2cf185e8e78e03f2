package common

object HexUtil {
    /** [bytes] as lower-case hexadecimal, two digits a byte. */
    fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }
}
