/*
 * Builds a message on each call by placing the given prefix between two decoded text pieces.
 */
package com.prinovo.account

import resources.strings.EncodedStrings
import text.TextDecoder

class ArgumentDescriber(private val prefix: String): () -> String {
    override fun invoke(): String = buildString() {
        append(TextDecoder.decode(6, EncodedStrings.ARGUMENT_TEXT))
        append(prefix)
        append(TextDecoder.decode(115, ""))
    }
}
