package app.encoding

import android.util.Base64

/** The text's UTF-8 bytes. */
fun String.toBytes(): ByteArray = toByteArray(Charsets.UTF_8)

/** The bytes in Base64, with Android's [Base64] [flags]; none for no bytes. */
fun ByteArray?.toBase64(flags: Int = Base64.DEFAULT): String? = this?.let { Base64.encodeToString(it, flags) }

/** The text's UTF-8 bytes in Base64. */
fun String.encodeToBase64(): String = Base64.encodeToString(toBytes(), Base64.DEFAULT)
