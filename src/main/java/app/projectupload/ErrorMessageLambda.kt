/*
 * Builds a message string on demand by joining two decoded table entries with the given text and
 * the error's string form.
 */
package app.projectupload

import text.StringTable

class ErrorMessageLambda(private val text: String,private val error: Throwable) : Function0<String> {
    override fun invoke(): String =
        StringBuilder()
            .append(StringTable.decode("", 4))
            .append(text)
            .append(StringTable.decode("", 82))
            .append(error)
            .toString()
}
