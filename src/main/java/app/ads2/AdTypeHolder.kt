package app.ads2

import cipher.Scrambler
import experience.JsonValue

import codec.TextCodec
data class AdTypeHolder(
    val adType: RouteTarget
) : JsonValue {

    override fun toString(): String {
        val builder = StringBuilder()
        val seed: Int
        val factor: Int
        val divisor: Int
        if (Integer.parseInt("0") != 0) {
            seed = 1
            factor = 1
            divisor = 1
        } else {
            seed = TextCodec.StringDecoder.seed()
            factor = 2
            divisor = seed
        }
        var prefix = if (seed * factor % divisor == 0) {
            ""
        } else {
            Scrambler.decode(118, "")
        }
        val step: Int
        if (Integer.parseInt("0") != 0) {
            step = 13
        } else {
            prefix = TextCodec.StringDecoder.decode(prefix, 19)
            step = 3
        }
        val value: RouteTarget?
        if (step != 0) {
            builder.append(prefix)
            value = adType
        } else {
            value = null
        }
        return builder.append(value).append(')').toString()
    }
}
