/*
 * Builds a string by prefixing a decoded fixed text to the given text.
 */
package app.projectupload

import text.StringTable

internal class MessageBuilder(private val text: String) : () -> String {
    override fun invoke(): String = StringBuilder().append(StringTable.StringDecoder.decode("", 197)).append(text).toString()
}
