/*
 * Returns StringTable.decode's result for 4, its input chosen by whether key*3 is a multiple of
 * key.
 */
package app.feed

import text.StringTable
import util.RandomUtils

internal object ConstantStringLambda2 : () -> String {
    override fun invoke(): String {
        val key = StringTable.seed()
        return StringTable.decode(if (key * 3 % key == 0) "" else RandomUtils.xorChars(93, ""), 4)
    }
}
