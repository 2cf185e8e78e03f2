/*
 * Builds a status string from decoded leading text followed by the wrapped Result's string form.
 */
package app.projectupload

import util.StringDecoder

internal class StatusMessage(private val value: Result<Any?>) : Function0<String> {
    override fun invoke(): String {
        return buildString {
            val seed = StringDecoder.seed()
            append(StringDecoder.decode(146, if (seed * 2 % seed == 0) "" else StringDecoder.decode(9, "_8MuocceKe.)")))
            append(value)
        }
    }
}
