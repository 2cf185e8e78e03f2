/*
 * Builds decoded text, then the value and a closing parenthesis, each time it is invoked.
 */
package app.audio.output

import util.StringDecoder

internal class ParenthesizedValueSupplier(
    private val value: Double
) : () -> String {

    override fun invoke() = buildString {
        append(StringDecoder.decode("", 6))
        append(value)
        append(')')
    }
}
