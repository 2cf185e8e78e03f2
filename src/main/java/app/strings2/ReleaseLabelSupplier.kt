/*
 * Returns a label from StringDecoder.decode, given a string chosen by a seed and 122.
 */
package app.strings2

import util.StringDecoder
import util.RandomUtils

internal object ReleaseLabelSupplier : () -> String {
    override fun invoke(): String {
        val seed = StringDecoder.inhibitedRandomInt()
        // Seed 4 gives 12 % 4 = 0, so the second branch is passed.
        return StringDecoder.decode(if (seed * 3 % seed != 0) RandomUtils.decode(61, "") else "", 122)
    }
}
