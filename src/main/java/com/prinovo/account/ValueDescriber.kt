/*
 * Places the prefix between the results of two decode calls made with identical arguments.
 */
package com.prinovo.account

import text.TextDecoder

class ValueDescriber(private val prefix: String): () -> String {
    override fun invoke(): String = buildString() {
        append(TextDecoder.decode(5, ""))
        append(prefix)
        append(TextDecoder.decode(5, ""))
    }
}
