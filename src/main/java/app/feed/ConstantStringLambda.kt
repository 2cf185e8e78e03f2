/*
 * Returns StringTable.decode's result for -12, its input chosen by whether key*5 is a multiple of
 * key.
 */
package app.feed

import text.StringTable
import util.RandomUtils

internal object ConstantStringLambda : () -> String {
    override fun invoke(): String {
        val key = StringTable.seed()
        return StringTable.decode(if (key * 5 % key != 0) RandomUtils.xorChars(23, "") else "", -12)
    }
}
