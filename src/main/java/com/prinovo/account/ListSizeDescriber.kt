/*
 * Builds a message from decoded labels, the prefix, whether the result succeeded and the item
 * count, closed by a parenthesis.
 */
package com.prinovo.account

import kotlin.Result
import text.TextDecoder

class ListSizeDescriber(private val prefix: String, private val value: Result<*>, private val items: List<Any?>): () -> String {
    override fun invoke(): String = buildString() {
        append(TextDecoder.decode(475, ""))
        append(prefix)
        append(TextDecoder.decode(-83, ""))
        append(value.isSuccess)
        append(TextDecoder.decode(1161, ""))
        // Only the count is written, never the items themselves.
        append(items.size)
        append(')')
    }
}
