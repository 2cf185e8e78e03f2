/*
 * Renders a map as text: a decoded opening string, one line per entry, then a decoded closing
 * string.
 */
package app.settings3

import util.StringDecoder

private class MapToQuotedLines(private val map: Map<String, String>) : () -> String {
    override fun invoke(): String {
        return buildString {
            append(StringDecoder.decode(4, ""))
            // Each entry is quoted as key, decoded separator and value, in map iteration order; an
            // empty map leaves only the two ends.
            append(
                map.map { (k, v) ->
                    "\"" + k + StringDecoder.decode(217, "") + v + "\""
                }.joinToString("\n")
            )
            append(StringDecoder.decode(5, ""))
        }

    }
}
