/*
 * Computes a MessageDigest over a whole InputStream, reading 10 KiB chunks and closing the stream
 * when done or on failure.
 */
package app.util2

import util.StringDecoder
import java.io.InputStream
import java.security.MessageDigest

object StreamDigester {
    fun InputStream.computeDigest(): ByteArray {
        this.use { fileStream ->
            val digester = MessageDigest.getInstance(StringDecoder.decode(5, ""))
            val buffer = ByteArray(1024 * 10)
            while (true) {
                val readBytes = fileStream.read(buffer)
                // A negative count marks the end of the stream; a zero-length read is skipped and
                // the loop reads again.
                if (readBytes < 0) {
                    return digester.digest()
                }
                if (readBytes > 0) {
                    digester.update(buffer, 0, readBytes)
                }
            }
        }
    }
}
