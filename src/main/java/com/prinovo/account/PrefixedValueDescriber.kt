/*
 * Builds a message from a decoded piece, the prefix, a second decoded piece and then the value, in
 * that order.
 */
package com.prinovo.account

import util.StringDecoder

class PrefixedValueDescriber(private val prefix: String, private val value: String): () -> String {
    override fun invoke(): String = buildString() {
        append(StringDecoder.decode("", 243))
        append(prefix)
        append(StringDecoder.decode("", 6))
        append(value)
    }
}
