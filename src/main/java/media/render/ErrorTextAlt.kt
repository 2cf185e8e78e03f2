/*
 * Same shape as ErrorText: one message, computed once at initialization and returned on each call.
 */
package media.render

import text.StringTable

object ErrorTextAlt : () -> String {
    private val StringDecoder = StringTable.StringDecoder.decode(
        "",
        145
    )

    override fun invoke(): String {
        return StringDecoder
    }
}
