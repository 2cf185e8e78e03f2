/*
 * Builds a message from a decoded label, the prefix, another label and the throwable's toString
 * form.
 */
package com.prinovo.account

import text.TextDecoder

class ThrowableDescriber(private val prefix: String, private val throwable: Throwable): () -> String {
    override fun invoke(): String = buildString() {
        append(TextDecoder.decode(-67, ""))
        append(prefix)
        append(TextDecoder.decode(47, ""))
        append(throwable)
    }
}
