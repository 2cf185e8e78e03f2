/*
 * Joins decoded text with the value's default Double string form each time it is invoked.
 */
package app.audio.output

import util.StringDecoder

internal class ValueFormatSupplier(
    private val value: Double
) : () -> String {

    override fun invoke(): String = buildString {
        append(StringDecoder.decode("", 48))
        append(value)
    }
}
