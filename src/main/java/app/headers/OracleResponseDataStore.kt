package app.headers

import android.content.Context
import app.proto.AnalyticsLogger
import com.dormevan.oracle.models.OracleResponse
import kotlinx.coroutines.flow.Flow

/** Keeps the last backend response on disk and hands it out as a flow. */
interface OracleResponseDataStore {

    /** The stored response, `null` when none is stored or it can't be read. */
    val responses: Flow<OracleResponse?>

    suspend fun saveResponse(g: OracleResponse)

    companion object {
        @Volatile
        private var instance: OracleResponseDataStore? = null

        /** The one store of the app: its file may have only one data store open. */
        fun create(context: Context, logger: AnalyticsLogger): OracleResponseDataStore =
            instance ?: synchronized(this) {
                instance ?: checkNotNull(OracleStoreFactory(context.applicationContext, logger)())
                    .also { instance = it }
            }
    }
}
