/*
 * Builds a label from a LabelSource's id property, placed between a TextCodec-derived prefix and
 * suffix. The class is a () -> String function object. invoke() computes each piece in turn and
 * appends it to one StringBuilder.
 */
package media.render

import codec.TextCodec
import util.RandomUtils

class HandleSuffixLabel(private val source: LabelSource) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        // Puts decoded text pieces around the source's id.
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
        var prefix = if (seed * factor % divisor == 0) "" else RandomUtils.xorChars(95, "")
        val stage: Int
        var text: String
        if (Integer.parseInt("0") != 0) {
            stage = 5
            text = ""
        } else {
            // The prefix is shifted with key 455 before use, and stage is set to 4 so the next
            // step appends it.
            prefix = TextCodec.shift(prefix, 455)
            stage = 4
            text = ""
        }
        val label: LabelSource?
        if (stage != 0) {
            builder.append(prefix)
            label = source
            text = ""
        } else {
            label = null
        }
        if (Integer.parseInt(text) == 0) {
            // label is source here, because stage was set to 4 on the path taken, so the !! does
            // not fail.
            builder.append(label!!.id)
            key = TextCodec.randomInt()
        }
        val suffix = if (key * 4 % key != 0) RandomUtils.xorChars(42, "") else ""
        // The suffix is shifted with key 885 because the parseInt("0") == 0 test holds.
        return builder
            .append(if (Integer.parseInt("0") == 0) TextCodec.shift(suffix, 885) else suffix)
            .toString()
    }
}
