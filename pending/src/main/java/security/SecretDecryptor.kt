package security

import crypto.AesCipher
import encoding.decode
import java.nio.charset.Charset
import secret.JoinItem
import secret.joinItems
import util.StringDecoder

class SecretDecryptor(private val obfuscatedSecretKey: List<JoinItem>) : EncodedSample {

    override fun decrypt(encryptedSecret: String): String {
        val fullKey = obfuscatedSecretKey.joinItems()
        val keyBytes = fullKey.decode()
        val ivAndBytesAandGcmTag = encryptedSecret.decode()

        // The first 16 bytes carry the IV, the rest is the encrypted payload
        val iv = ivAndBytesAandGcmTag.copyOfRange(0, 16)
        val bytesAandGcmTag = ivAndBytesAandGcmTag.copyOfRange(16, ivAndBytesAandGcmTag.size)
        val cipher = AesCipher()
        val decryptedBytes = cipher.decrypt(bytesAandGcmTag, keyBytes, iv)

        val charset = Charset.forName(StringDecoder.decode("", 47))
        return String(decryptedBytes, charset)
    }
}
