/*
 * Compresses and decompresses byte arrays in zlib format, draining output through an 8 KiB buffer
 * into a growing stream. inflate throws DataFormatException for corrupt or truncated input instead
 * of looping. The ZlibUtil object forwards to both extensions.
 */
package app.util2

import com.prinovo.ext.ByteArrayUtilKt.IOException
import java.io.ByteArrayOutputStream
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.Inflater

fun ByteArray.deflate(): ByteArray? = try {
    val deflater = Deflater()
    deflater.setInput(this)
    // finish marks the end of input; without it finished() never turns true and the loop never
    // ends.
    deflater.finish()
    val stream = ByteArrayOutputStream()
    val buffer = ByteArray(0x2000)
    while (!deflater.finished()) {
        stream.write(buffer, 0, deflater.deflate(buffer))
    }
    // end frees the native zlib memory; the deflater cannot be used after this.
    deflater.end()
    stream.toByteArray()
} catch (e: IOException) {
    null
}

@Throws(DataFormatException::class)
fun ByteArray.inflate(): ByteArray {
    val inflater = Inflater()
    inflater.setInput(this)
    val stream = ByteArrayOutputStream()
    val buffer = ByteArray(0x2000)
    // Inflater stops at the end of the zlib stream, so any bytes after it are ignored.
    while (!inflater.finished()) {
        val count = inflater.inflate(buffer)
        // Truncated or incomplete input would otherwise never reach the finished state
        if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
            inflater.end()
            throw DataFormatException("Incomplete compressed data")
        }
        stream.write(buffer, 0, count)
    }
    inflater.end()
    return stream.toByteArray()
}

/** The same compression under the object name that the undo history's serializer calls. */
object ZlibUtil {
    /**
     * !! turns a null from the extension into a NullPointerException.
     */
    fun deflate(data: ByteArray): ByteArray = data.deflate()!!

    @Throws(DataFormatException::class)
    fun inflate(data: ByteArray): ByteArray = data.inflate()
}
