/*
 * Returns TextCodec.shift with key 49 applied to a choice driven by a fresh TextCodec.randomInt()
 * value.
 */
package media.render

import codec.TextCodec
import util.RandomUtils

object EmptyStringSupplier : () -> String {
    override fun invoke(): String {
        val key = TextCodec.randomInt()
        return TextCodec.shift(if (key * 2 % key != 0) RandomUtils.xorChars(26, "") else "", 49)
    }
}
