/*
 * Produces an error text when invoked, through RandomUtils.xorChars with a fixed number.
 */
package com.prinovo.account

import util.RandomUtils

internal object ErrorTextLambda : () -> String {
    override fun invoke(): String {
        val i = RandomUtils.randomInt()
        // The argument is chosen by a test on a fresh random value.
        return RandomUtils.xorChars(-7, if (i * 5 % i == 0) "" else RandomUtils.xorChars(106, ""))
    }
}
