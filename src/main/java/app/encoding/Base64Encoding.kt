package app.encoding

import android.util.Base64

/** The text's UTF-8 bytes. */
fun String.toBytes(): ByteArray = toByteArray(Charsets.UTF_8)

/** The bytes in Base64, with android.util.Base64's [flags]; null stays null. */
fun ByteArray?.toBase64(flags: Int = Base64.NO_WRAP): String? = this?.let { Base64.encodeToString(it, flags) }

/** The text's UTF-8 bytes in Base64, on one line. */
fun String.encodeToBase64(): String = Base64.encodeToString(toBytes(), Base64.NO_WRAP)
