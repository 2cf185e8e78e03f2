package app.oracle.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import text.StringTable

internal class SortedEntriesContent(private val settings: Map<String, String>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val sortedEntries = settings.toList().sortedWith(compareBy { it.first })
        scope.items(
            count = sortedEntries.size,
            key = null,
            contentType = { null },
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                EntryRowContent(sortedEntries)
            ) as (LazyItemScope, Int, Composer, Int) -> Unit
        )
    }

    class EntryRowContent(
        private val entries: List<Pair<String, String>>
    ) : (LazyItemScope, Int, Composer, Int) -> Unit {
        override fun invoke(
            scope: LazyItemScope,
            index: Int,
            composer: Composer,
            flags: Int
        ) {
            // Work out which arguments changed so an unchanged row can be skipped
            var dirty = flags
            if (flags and 0xe == 0) {
                dirty = (if (composer.changed(scope)) 4 else 2) or flags
            }
            if (flags and 0x70 == 0) {
                dirty = dirty or (if (composer.changed(index)) 32 else 16)
            }
            if (dirty and 0x2db == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-632812321, dirty, -1, StringTable.decode("", 5))
                }
                val entry = entries[index]
                showSettingRow(
                    title = entry.first,
                    subtitle = entry.second,
                    spacing = 0.0f,
                    composer = composer,
                    changed = 0,
                    defaults = 4
                )
                showDivider(0.0f, 0.0f, composer, 0, 3)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
