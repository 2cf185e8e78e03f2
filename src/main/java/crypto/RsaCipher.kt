/*
 * Encrypts data with a public key through one reused Cipher and builds that key from Base64 X.509
 * bytes. The output of decodePublicKey is the kind of key that encryptWithKey takes.
 */
package crypto

import android.util.Base64
import java.security.Key
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import util.StringDecoder

class RsaCipher(private val cipher: Cipher = defaultCipher()) {
    companion object {
        // The transformation name is kept encoded and decoded at runtime.
        private fun defaultCipher(): Cipher {
            val s = StringDecoder.randomInt()
            return Cipher.getInstance(StringDecoder.decode(if (s * 5 % s == 0) "" else StringDecoder.decode("", 110), 201))
        }
    }

    fun encryptWithKey(data: ByteArray, publicKey: Key): ByteArray {
        // Re-initialising on every call lets each call use a different key.
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        return cipher.doFinal(data)
    }

    fun decodePublicKey(base64EncodedKey: ByteArray): PublicKey {
        // Flag 0 is Base64.DEFAULT, and generatePublic throws if the decoded bytes are not a valid
        // X.509 key encoding.
        val keySpec = X509EncodedKeySpec(Base64.decode(base64EncodedKey, 0))
        val s = StringDecoder.randomInt()
        return KeyFactory.getInstance(StringDecoder.decode(if (s * 2 % s == 0) "" else StringDecoder.decode("", 96), 87)).generatePublic(keySpec)
    }
}
