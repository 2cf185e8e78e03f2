/*
 * Builds a string from decoded text, the value, and the length of text.
 */
package com.prinovo.account

import util.StringDecoder

class FormatLengthMessage(private val value: String?, private val text: String?) : () -> String {
    override fun invoke(): String {
        val sb = StringBuilder()

        sb.append(StringDecoder.decode("", 102))
        sb.append(value)
        sb.append(StringDecoder.decode("", 5))
        // A null text throws NullPointerException here; only the length, never the content, goes
        // into the result.
        sb.append(text!!.length)

        return sb.toString()
    }
}
