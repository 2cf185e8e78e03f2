/*
 * Supplies one constant debug string, decoded by StringDecoder with key 53, and keeps a shared
 * instance in the companion.
 */
package app.codec

import com.prinovo.deviceinfo.codectest.`CodecTest$runTestInternal$3$3$Exception`
import kotlin.jvm.internal.Lambda
import util.StringDecoder

/** Constant log message decoded by [StringDecoder]. */
internal class DecodedStringMessage internal constructor() : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        val seed: Int
        val divisor: Int
        val key: Int
        if (Integer.parseInt("0") != 0) {
            seed = 1
            divisor = 1
            key = 1
        } else {
            seed = StringDecoder.key()
            key = 53
            divisor = seed
        }
        // seed * 3 % divisor is 0 when the key is nonzero, so key 53 is decoded with an empty
        // input.
        return StringDecoder.decode(key, if (seed * 3 % divisor == 0) "" else StringDecoder.decode(12, ""))
    }

    companion object {
        @JvmField
        val INSTANCE: DecodedStringMessage? = try {
            DecodedStringMessage()
        } catch (e: `CodecTest$runTestInternal$3$3$Exception`) {
            null
        }
    }
}
