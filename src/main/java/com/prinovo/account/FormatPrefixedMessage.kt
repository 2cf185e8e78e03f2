/*
 * Wraps the value between two decoded text pieces, rebuilding the string on every call.
 */
package com.prinovo.account

import util.StringDecoder

class FormatPrefixedMessage(private val value: String?) : () -> String {
    override fun invoke(): String {
        val sb = StringBuilder()

        sb.append(StringDecoder.decode("", 697))
        // A null value is appended as the text "null".
        sb.append(value)
        sb.append(StringDecoder.decode("", 230))

        return sb.toString()
    }
}
