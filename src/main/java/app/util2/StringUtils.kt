/*
 * Static helpers callable from Java: message digests of bytes or UTF-8 text, lowercase hex, colour
 * parsing, and byte counts formatted in 1024 or 1000 steps.
 */
package app.util2

import java.security.MessageDigest
import java.util.Locale

/** Hashing, hex and size formatting helpers for strings and bytes. */
object StringUtils {

    @JvmStatic
    fun hashBytes(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-1").digest(bytes)

    @JvmStatic
    fun hashUtf8(text: String): ByteArray = hashBytes(text.toByteArray(Charsets.UTF_8))

    @JvmStatic
    fun sha256(text: String): ByteArray = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))

    /**
     * Masking with 0xFF maps negative bytes to 0..255, so each byte gives two digits; for example,
     * -1 becomes ff.
     */
    @JvmStatic
    fun toHexString(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it.toInt() and 0xFF) }

    @JvmStatic
    fun toHex(bytes: ByteArray): String = toHexString(bytes)

    /** Parses a colour such as "#80FF0000" or "FF0000" into its ARGB int. */
    @JvmStatic
    fun parseHexInt(text: String): Int = text.trim().removePrefix("#").let { if (it.length == 6) "FF$it" else it }.toLong(16).toInt()

    @JvmStatic
    fun formatFileSize(bytes: Long): String = formatSize(bytes, 1024.0)

    @JvmStatic
    fun formatFileSizeOrNull(bytes: Long?): String? = bytes?.let { formatSize(it, 1024.0) }

    @JvmStatic
    fun formatFileSizeDecimalOrNull(bytes: Long?): String? = bytes?.let { formatSize(it, 1000.0) }

    /**
     * Counts below one unit print as bytes. Otherwise the value is divided until it drops under
     * the unit or reaches TB. For example, 1536 with unit 1024 gives "1.5 KB".
     */
    private fun formatSize(bytes: Long, unit: Double): String {
        if (bytes < unit) return "$bytes B"
        var value = bytes.toDouble()
        var index = -1
        while (value >= unit && index < UNITS.lastIndex) {
            value /= unit
            index++
        }
        // Locale.ROOT keeps the decimal separator a dot whatever the device locale.
        return String.format(Locale.ROOT, "%.1f %s", value, UNITS[index])
    }

    private val UNITS = arrayOf("KB", "MB", "GB", "TB")
}
