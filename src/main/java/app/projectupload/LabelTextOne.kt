/*
 * Builds a label on each call by placing the prefix between two table strings.
 */
package app.projectupload

import text.StringTable

class LabelTextOne(private val prefix: String) : () -> String {
    override fun invoke(): String = buildString {
        append(StringTable.decode(935, ""))
        append(prefix)
        append(StringTable.decode(4, ""))
    }
}
