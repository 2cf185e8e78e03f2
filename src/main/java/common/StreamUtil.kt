package common

import java.io.InputStream
import java.security.MessageDigest

object StreamUtil {
    /** The SHA-1 digest of everything [input] holds; closes it. */
    fun digest(input: InputStream): ByteArray = input.use {
        val digest = MessageDigest.getInstance("SHA-1")
        val buffer = ByteArray(8192)
        while (true) {
            val read = it.read(buffer)
            if (read < 0) break
            digest.update(buffer, 0, read)
        }
        digest.digest()
    }
}
