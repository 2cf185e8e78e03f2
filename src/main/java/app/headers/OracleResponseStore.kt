/*
 * Keeps one OracleResponse in a DataStore, exposes it as a flow and writes replacements, reporting
 * read and write failures to a prefixed analytics logger instead of throwing them. Both paths
 * share that logger.
 */
package app.headers

import androidx.datastore.core.DataStore
import app.logging.prefix.withPrefixCategories
import app.proto.AnalyticsLogger
import events.DebugEvent
import app.proto.emit
import com.dormevan.oracle.models.OracleResponse
import functional.Either
import functional.runSuspendCatching
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import text.StringTable
import util.StringDecoder

class OracleResponseStore(
    private val dataStore: DataStore<OracleResponse?>,
    spiderSense: AnalyticsLogger,
) : OracleResponseDataStore {
    /**
     * The logger is wrapped once here, so every event from this store carries the same prefix
     * categories.
     */
    private val spiderSense = spiderSense.withPrefixCategories(
        StringDecoder.decode(-19, ""),
        StringDecoder.decode(102, ""),
    )

    // A failed read is logged and turned into a null response.
    override val responses: Flow<OracleResponse?>
        get() = dataStore.data.catch<OracleResponse?> {
            spiderSense.emit(
                listOf(StringDecoder.decode(-75, "")),
                DebugEvent.ErrorCategory.ERROR,
                StringDecoder.decode(91, ""),
            )
            // Emitting null comes after the upstream has already failed, so collectors get one
            // null and then the flow completes.
            emit(null)
        }

    /**
     * The transform ignores the current value, so the stored response is replaced whole by g.
     */
    override suspend fun saveResponse(g: OracleResponse) {
        // A Left result is only logged and not rethrown, so callers cannot tell that a save
        // failed; a Right result needs no action.
        when (runSuspendCatching { dataStore.updateData { g } }) {
            is Either.Left ->
                spiderSense.emit(
                    listOf(StringTable.decode("", 24)),
                    DebugEvent.ErrorCategory.ERROR,
                    StringTable.decode("", 77),
                )
            is Either.Right -> {
            }
        }
    }
}
