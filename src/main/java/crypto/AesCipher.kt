/*
 * Encrypts and decrypts byte arrays with a symmetric key and an IV through one Cipher instance.
 * Both encrypt and decrypt pass through initCipher, which checks the key length and then
 * re-initialises that shared cipher before doFinal runs. Each call therefore changes state that
 * all calls share, so calls on one instance must not overlap.
 */
package crypto

import com.prinovo.app.motion.scene.strings.MotionConstants
import com.dormevan.security.crypto.AES128.NullPointerException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import strings.CharDecoder
import util.StringDecoder

/**
 * When no cipher is passed in, one is built from a transformation name that is decoded at runtime.
 */
class AesCipher(private val cipher: Cipher = defaultCipher()) {
    companion object {
        // The transformation name is kept encoded and decoded at runtime.
        private fun defaultCipher(): Cipher {
            val s = StringDecoder.randomInt()
            return Cipher.getInstance(StringDecoder.decode(if (s * 5 % s == 0) "" else CharDecoder.xorChars(103, ""), -62))
        }
    }

    /**
     * Every call re-initialises the same Cipher, which discards the mode, key and IV of any
     * earlier call, and then returns that instance.
     */
    private fun initCipher(mode: Int, key: ByteArray, iv: ByteArray): Cipher {
        // AES-128 requires a 16-byte key.
        if (key.size != 16) {
            // Any other length, for example a 32-byte key, throws before the cipher is touched.
            val s = CharDecoder.randomInt()
            throw RuntimeException(CharDecoder.xorChars(21, if (s * 3 % s == 0) "" else StringDecoder.decode(MotionConstants.encodedValue12, 121)))
        }
        val s = CharDecoder.randomInt()
        val secretKey = SecretKeySpec(key, CharDecoder.xorChars(4, if (s * 4 % s == 0) "" else StringDecoder.decode("", 48)))
        val ivSpec = IvParameterSpec(iv)
        cipher.init(mode, secretKey, ivSpec)
        return cipher
    }

    /**
     * Returns null only for the caught exception type, so the RuntimeException for a bad key
     * length still reaches the caller.
     */
    fun encrypt(ba: ByteArray, secretKey: ByteArray, iv: ByteArray): ByteArray? {
        return try {
            initCipher(Cipher.ENCRYPT_MODE, secretKey, iv).doFinal(ba)
        } catch (e: NullPointerException) {
            null
        }
    }

    /**
     * Has no catch, so errors from doFinal reach the caller and the result is never null.
     */
    fun decrypt(ba: ByteArray, secretKey: ByteArray, iv: ByteArray): ByteArray {
        return initCipher(Cipher.DECRYPT_MODE, secretKey, iv).doFinal(ba)
    }
}
