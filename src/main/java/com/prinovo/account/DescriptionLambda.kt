/*
 * Produces a text when invoked, through RandomUtils.xorChars with a fixed number.
 */
package com.prinovo.account

import util.RandomUtils

internal object DescriptionLambda : () -> String {
    override fun invoke(): String {
        val i = RandomUtils.randomInt()
        // The inner string is chosen by a test on a fresh random value.
        return RandomUtils.xorChars(-24, if (i * 4 % i == 0) "" else strings.StringTableHelper.xorChars("", 113))
    }
}
