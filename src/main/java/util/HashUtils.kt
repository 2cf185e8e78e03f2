package util

import app.util2.StringUtils

/** SHA-1 digests and their hex form, as [StringUtils] makes them, under the names the device notice calls. */
object HashUtils {
    @JvmStatic
    fun sha1(bytes: ByteArray): ByteArray = StringUtils.hashBytes(bytes)

    @JvmStatic
    fun toHex(bytes: ByteArray): String = StringUtils.toHex(bytes)
}
