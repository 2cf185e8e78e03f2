/*
 * Filters a fixed settings map to the entries whose key or value contains the current query text,
 * ignoring case.
 */
package app.oracle.settings

import androidx.compose.runtime.MutableState

internal class FilterEntriesLambda(
    private val settings: Map<String, String>,
    private val query: MutableState<String>
) : () -> Map<String, String> {
    override fun invoke(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        settings.forEach { (key, value) ->
            val keyMatches = key.lowercase().contains(query.value.lowercase())
            // An empty query matches every entry, because any string contains the empty string.
            if (keyMatches || value.lowercase().contains(query.value.lowercase())) {
                result[key] = value
            }
        }
        return result
    }
}
