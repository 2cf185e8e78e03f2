/*
 * Returns StringTable.decode's result for 86; a key of 6 gives 12 % 6 = 0, choosing the else
 * input.
 */
package app.feed

import text.StringTable
import util.RandomUtils

internal object ConstantStringLambda3 : () -> String {
    override fun invoke(): String {
        val key = StringTable.seed()
        return StringTable.decode(if (key * 2 % key != 0) RandomUtils.xorChars(2, "") else "", 86)
    }
}
