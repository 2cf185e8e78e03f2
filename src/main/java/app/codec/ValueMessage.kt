/*
 * Builds a debug line of a label decoded with key 47, followed by the constructor's value.
 */
package app.codec

import kotlin.jvm.internal.Lambda
import util.StringDecoder

/** Log message ending with a single value. */
internal class ValueMessage(private val value: Int) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        val builder = StringBuilder()
        val guard = Integer.parseInt("0")
        var seed = 1
        val branch: Int
        val key: Int
        if (guard != 0) {
            branch = 11
            key = 1
        } else {
            key = 47
            branch = 9
        }
        val factor: Int
        val divisor: Int
        if (branch != 0) {
            // branch is 9, so seed comes from StringDecoder.key() and the divisor equals it.
            seed = StringDecoder.key()
            factor = 5
            divisor = seed
        } else {
            factor = 1
            divisor = 1
        }
        // For a nonzero seed, seed * 5 % seed is 0, so the label is decoded from key 47 with an
        // empty input before the value is appended.
        return builder.append(StringDecoder.decode(key,
            if (seed * factor % divisor == 0) ""
            else StringDecoder.decode(11, ""))).append(value).toString()
    }
}
