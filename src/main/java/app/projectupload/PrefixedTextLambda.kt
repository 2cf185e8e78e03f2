/*
 * Builds, on demand, the given text wrapped between two strings from the decoder.
 */
package app.projectupload

import util.StringDecoder

class PrefixedTextLambda(private val text: String) : Function0<String> {
    override fun invoke(): String =
        StringBuilder()
            .append(StringDecoder.decode(3009, ""))
            .append(text)
            .append(StringDecoder.decode(459, ""))
            .toString()
}
