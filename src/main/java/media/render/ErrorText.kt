/*
 * Singleton that returns one message, computed once when the object is initialized.
 */
package media.render

import text.StringTable

object ErrorText : () -> String {
    private val StringDecoder = StringTable.StringDecoder.decode(
        "",
        1363
    )

    override fun invoke(): String {
        return StringDecoder
    }
}
