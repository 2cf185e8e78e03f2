/*
 * Builds a message from decoded labels, the prefix, the result's success flag and the item count,
 * ending with a parenthesis.
 */
package com.prinovo.account

import kotlin.Result
import text.TextDecoder

class ResultListDescriber(private val prefix: String, private val value: Result<*>, private val items: List<Any?>): () -> String {
    override fun invoke(): String = buildString() {
        append(TextDecoder.decode(589, ""))
        append(prefix)
        append(TextDecoder.decode(113, ""))
        // Writes true or false only; the payload or failure inside the result is not written.
        append(value.isSuccess)
        append(TextDecoder.decode(30, ""))
        append(items.size)
        append(')')
    }
}
