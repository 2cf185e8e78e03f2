/*
 * Supplies a fixed text when invoked, using StringTableHelper's xorChars with a fixed number.
 */
package com.prinovo.account

internal object ConstantTextLambda : () -> String {
    override fun invoke(): String {
        val i = strings.StringTableHelper.randomInt()
        // The input string depends on a test of a fresh random value.
        return strings.StringTableHelper.xorChars(if (i * 4 % i == 0) "" else strings.StringTableHelper.xorChars("", 28), 97)
    }
}
