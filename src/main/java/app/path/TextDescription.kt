/*
 * Places the given text between two decoded pieces to make a description string.
 */
package app.path

import kotlin.jvm.functions.Function0
import util.StringDecoder

internal class TextDescription(
    private val text: String
) : Function0<String> {
    override fun invoke(): String {
        return (StringDecoder.decode(
            "", 3135
        ) + text + StringDecoder.decode("", -99))
    }
}
