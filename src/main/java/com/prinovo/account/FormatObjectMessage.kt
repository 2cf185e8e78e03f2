/*
 * Joins two pieces from RandomUtils.xorChars with the value and the other object's string form.
 */
package com.prinovo.account

import util.RandomUtils

class FormatObjectMessage(private val value: String?, private val other: Any?) : () -> String {
    override fun invoke(): String {
        val sb = StringBuilder()

        sb.append(RandomUtils.xorChars(5, ""))
        sb.append(value)
        sb.append(RandomUtils.xorChars(5, ""))
        // A null other is appended as "null"; otherwise its toString() result is used.
        sb.append(other)

        return sb.toString()
    }
}
