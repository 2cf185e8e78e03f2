/*
 * Builds a string of the stored Long placed between two decoded text pieces, rebuilt on every
 * call.
 */
package app.path

import text.TextDecoder

internal class LongValueFormatter(private val value: Long) : () -> String {
    override operator fun invoke(): String =
            StringBuilder().apply {
                append(TextDecoder.decode("", 1581))

                append(value)

                append(TextDecoder.decode("", 203))
            }.toString()
}
