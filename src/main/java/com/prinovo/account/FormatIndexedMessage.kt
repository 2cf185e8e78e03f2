/*
 * Joins decoded separators with the value, a padded index and the suffix into one string on every
 * call.
 */
package com.prinovo.account

import util.StringDecoder

class FormatIndexedMessage(private val value: String?, private val index: Int, private val suffix: String?) : () -> String {
    override fun invoke(): String {
        val sb = StringBuilder()

        sb.append(StringDecoder.decode("", 3009))
        sb.append(value)
        sb.append(StringDecoder.decode("", 58))
        // Left-pads with spaces to four characters: 7 becomes "   7", while 12345 stays whole.
        sb.append(index.toString().padStart(4))
        sb.append(StringDecoder.decode("", -8))
        sb.append(suffix)

        return sb.toString()
    }
}
