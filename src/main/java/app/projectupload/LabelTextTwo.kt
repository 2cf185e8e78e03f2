/*
 * Builds a label on each call, placing the prefix between two other table strings.
 */
package app.projectupload

import text.StringTable

class LabelTextTwo(private val prefix: String) : () -> String {
    override fun invoke(): String = buildString {
        append(StringTable.decode(645, ""))
        append(prefix)
        append(StringTable.decode(5, ""))
    }
}
