/*
 * Builds log text lazily as the tag between two decoded fixed strings, and a null tag is written
 * as "null".
 */
package app.projectupload

import util.StringDecoder

public class PrefixSupplier(private val tag: String?) : () -> String {

    override fun invoke(): String {
        val tb = StringBuilder()
        tb.append(
            StringDecoder.decode(891, "")
        )

        tb.append(tag)
        tb.append(
            StringDecoder.decode(3, "")
        )

        return tb.toString()
    }
}
