/*
 * Produces a label made of a TextCodec-derived prefix followed by a LabelSource's id. The class is
 * a () -> String function object.
 */
package media.render

import codec.TextCodec
import util.RandomUtils

class HandleTextRenderer(private val source: LabelSource) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        // Puts a decoded prefix before the source's id.
        val seed: Int
        val factor: Int
        val divisor: Int
        // parseInt("0") is 0, so both tests below take the else branch. seed comes from
        // TextCodec.randomInt(), and stage becomes 14.
        if (Integer.parseInt("0") != 0) {
            seed = 1
            factor = 1
            divisor = 1
        } else {
            seed = TextCodec.randomInt()
            factor = 2
            divisor = seed
        }
        var prefix = if (seed * factor % divisor != 0) RandomUtils.xorChars(74, "") else ""
        val stage: Int
        if (Integer.parseInt("0") != 0) {
            stage = 11
        } else {
            // The prefix gets a second pass through TextCodec.shift, with key 1221.
            prefix = TextCodec.shift(prefix, 1221)
            stage = 14
        }
        val label: LabelSource?
        if (stage != 0) {
            builder.append(prefix)
            label = source
        } else {
            label = null
        }
        // label is source on this path, so the !! does not fail, and the id ends the label.
        return builder.append(label!!.id).toString()
    }
}
