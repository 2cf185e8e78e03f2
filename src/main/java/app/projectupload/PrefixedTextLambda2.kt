/*
 * Builds, on demand, the given text between two decoded strings, the first decoded from a shared
 * encoded constant.
 */
package app.projectupload

import shared.strings.StringConstants
import util.StringDecoder

class PrefixedTextLambda2(private val text: String) : Function0<String> {
    override fun invoke(): String =
        StringBuilder()
            .append(StringDecoder.decode(4, StringConstants.ENCODED_PREFIX))
            .append(text)
            .append(StringDecoder.decode(194, ""))
            .toString()
}
