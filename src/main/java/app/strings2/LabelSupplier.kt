/*
 * Returns a label from RandomUtils.decode, given 122 and a string chosen by a seed.
 */
package app.strings2

import util.StringDecoder
import util.RandomUtils

internal object LabelSupplier : () -> String {
    override fun invoke(): String {
        val seed = RandomUtils.inhibitedRandomInt()
        // Seed 5 gives 10 % 5 = 0, so the second branch is passed.
        return RandomUtils.decode(122, if (seed * 2 % seed != 0) StringDecoder.decode("", 59) else "")
    }
}
