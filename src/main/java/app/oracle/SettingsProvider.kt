package app.oracle

import android.content.Context
import app.headers.CachedOracleRepository
import app.headers.OracleResponseDataStore
import app.proto.AnalyticsLogger
import app.serialization.JsonSerializer
import kotlinx.coroutines.flow.Flow

/** Settings of type [T] decoded from the stored backend response; `null` while none can be read. */
interface SettingsProvider<T> {
    val flow: Flow<T?>

    companion object {
        /** Settings read with [serializer] from the app's stored backend response. */
        fun <T> create(serializer: JsonSerializer<T>, context: Context, logger: AnalyticsLogger): SettingsProvider<T> =
            CachedOracleRepository(serializer, OracleResponseDataStore.create(context, logger), logger)
    }
}
