/*
 * Builds a string as decoded prefix, then detail, then decoded suffix; the prefix and suffix each
 * use their own seed and branch test.
 */
package app.feed

import text.StringTable
import util.RandomUtils

class StringBuildLambda(
    private val detail: String
) : () -> String {
    override fun invoke(): String {
        val key = StringTable.seed()
        val prefix = StringTable.decode(if (key * 2 % key == 0) "" else StringTable.decode("", 126), 139)
        val suffixKey = StringTable.seed()
        return StringBuilder().append(prefix).append(detail)
            .append(StringTable.decode(if (suffixKey * 4 % suffixKey == 0) "" else RandomUtils.xorChars(9, ""), 124))
            .toString()
    }
}
