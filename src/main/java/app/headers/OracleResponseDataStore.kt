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
        private var instance: OracleResponseDataStore? = null
        private var owner: Context? = null

        /** The one store of the app (of each application: its file may have only one data store open). */
        fun create(context: Context, logger: AnalyticsLogger): OracleResponseDataStore = synchronized(this) {
            val application = context.applicationContext
            instance?.takeIf { owner === application }
                ?: checkNotNull(OracleStoreFactory(application, logger)()).also {
                    instance = it
                    owner = application
                }
        }
    }
}
