/*
 * Renders a settings map as a lazy list sorted by key. The sorted list is built once per
 * invocation, and EntryRowContent reads rows from it by index, drawing each one as a setting row
 * followed by a divider.
 */
package app.oracle.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

internal class SortedEntriesContent(private val settings: Map<String, String>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Map keys are unique, so sorting by key alone gives a total order.
        val sortedEntries = settings.toList().sortedWith(compareBy { it.first })
        scope.items(
            count = sortedEntries.size,
            key = null,
            contentType = { null },
            itemContent = EntryRowContent(sortedEntries),
        )
    }

    class EntryRowContent(
        private val entries: List<Pair<String, String>>
    ) : @Composable (LazyItemScope, Int) -> Unit {
        @Composable
        override fun invoke(
            scope: LazyItemScope,
            index: Int,
        ) {
            val entry = entries[index]
            ComposeSettingRow(
                title = entry.first,
                value = entry.second,
            )
            OracleSettingsDivider()
        }
    }
}
