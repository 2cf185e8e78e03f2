/*
 * Builds log text lazily as a decoded lead-in, the prefix, a second decoded string and the
 * message, and either null argument appears as "null".
 */
package app.projectupload

import util.StringDecoder

public class PrefixedMessage(private val prefix: String?, private val message: String?) : () -> String {
    override fun invoke(): String {
        val tb = StringBuilder()
        tb.append(
            StringDecoder.decode(6, "")
        )

        tb.append(prefix)
        tb.append(
            StringDecoder.decode(3, "")
        )

        tb.append(message)

        return tb.toString()
    }
}
