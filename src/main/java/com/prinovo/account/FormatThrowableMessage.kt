/*
 * Builds a string from decoded text, the value, more decoded text and the throwable.
 */
package com.prinovo.account

import util.StringDecoder

class FormatThrowableMessage(private val value: String?, private val cause: Throwable?) : () -> String {
    override fun invoke(): String {
        val sb = StringBuilder()

        sb.append(StringDecoder.decode("", 3))
        sb.append(value)
        sb.append(StringDecoder.decode("", 25))
        // Uses the throwable's toString(), not its stack trace; a null cause becomes "null".
        sb.append(cause)

        return sb.toString()
    }
}
