/*
 * Surrounds the value with two decoded pieces of text each time the function is called.
 */
package com.prinovo.account

import util.StringDecoder

class FormatSimpleMessage(private val value: String?) : () -> String {
    override fun invoke(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decode("", 6))
        // StringBuilder writes a null value as "null" rather than failing.
        sb.append(value)
        sb.append(StringDecoder.decode("", 5))
        return sb.toString()
    }
}
