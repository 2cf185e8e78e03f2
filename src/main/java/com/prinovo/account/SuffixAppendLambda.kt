/*
 * Produces a text ending in the given suffix and a closing parenthesis, after a prefix from
 * xorChars.
 */
package com.prinovo.account

import util.RandomUtils

internal class SuffixAppendLambda(private val suffix: String) : () -> String {
    override fun invoke(): String = buildString {
        val i = RandomUtils.randomInt()
        // With suffix "42", the result ends in "42)".
        append(RandomUtils.xorChars(5, if (i * 3 % i == 0) "" else strings.StringTableHelper.xorChars("", 113))); append(suffix); append(')')
    }
}
