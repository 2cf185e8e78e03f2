/*
 * Builds, on each call, a string of decoded leading text followed by the value.
 */
package com.prinovo.account

import util.StringDecoder

class FormatHeaderMessage(private val value: String?) : () -> String {
    override fun invoke(): String {
        val sb = StringBuilder()

        sb.append(StringDecoder.decode("", -13))
        sb.append(value)

        return sb.toString()
    }
}
