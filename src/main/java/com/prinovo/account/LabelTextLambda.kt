/*
 * Produces a label text when invoked, through RandomUtils.xorChars with a fixed number.
 */
package com.prinovo.account

import util.RandomUtils

internal object LabelTextLambda : () -> String {
    override fun invoke(): String {
        val i = RandomUtils.randomInt()
        // The argument is chosen by a test on a fresh random value.
        return RandomUtils.xorChars(3, if (i * 3 % i != 0) RandomUtils.xorChars(56, "") else "")
    }
}
