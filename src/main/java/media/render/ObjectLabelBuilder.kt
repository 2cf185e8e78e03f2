/*
 * Builds a label from a LabelSource's name, framed by a TextCodec-derived prefix and a trailing
 * piece. The class is a () -> String function object.
 */
package media.render

import codec.TextCodec
import util.RandomUtils

class ObjectLabelBuilder(private val source: LabelSource) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        // Joins decoded text pieces around the source's name.
        var text = ""
        // check is 0, so seed comes from TextCodec.randomInt() with a factor of 3.
        val check = Integer.parseInt("0")
        var key = 1
        val seed: Int
        val divisor: Int
        val factor: Int
        if (check != 0) {
            seed = 1
            divisor = 1
            factor = 1
        } else {
            seed = TextCodec.randomInt()
            factor = 3
            divisor = seed
        }
        var prefix = if (seed * factor % divisor == 0) "" else RandomUtils.xorChars(42, "")
        val stage: Int
        val fallback: String
        if (Integer.parseInt("0") != 0) {
            stage = 15
            fallback = ""
        } else {
            // The prefix gets a second TextCodec.shift pass with key 5. stage 13 then makes the
            // next step append it and set label to source.
            prefix = TextCodec.shift(prefix, 5)
            stage = 13
            fallback = ""
        }
        val label: LabelSource?
        if (stage != 0) {
            builder.append(prefix)
            label = source
        } else {
            label = null
            text = fallback
        }
        if (Integer.parseInt(text) == 0) {
            // The name property is read here. label is source on this path, so the !! does not
            // fail.
            builder.append(label!!.name)
            key = TextCodec.randomInt()
        }
        // The trailing piece is shifted with key -19 and is the last thing appended.
        return builder
            .append(TextCodec.shift(if (key * 5 % key != 0) RandomUtils.xorChars(115, "") else "", -19))
            .toString()
    }
}
