/*
 * Builds AppSettings on each invoke by joining a fresh response data store, made from the context
 * and analytics logger, with the given OracleService in a SetupRepository, which is the object
 * returned.
 */
package app.oracle

import app.proto.AnalyticsLogger
import android.content.Context
import bridge.OracleBridge
import app.headers.OracleResponseDataStore
import app.headers.SetupRepository
import com.dormevan.oracle.brimedex.registerOracleServiceItems
import devtools.addDevTools
import install.Analytics

internal class OracleServiceCreator(
    private val context: Context,
    private val analytics: AnalyticsLogger,
    private val oracleService: OracleService,
    private val brimeDex: Analytics?
) : () -> AppSettings {

    override fun invoke(): AppSettings {
        val dataStore = OracleResponseDataStore.create(context, analytics)

        val oracleClient = SetupRepository(
            context = context,
            oracleService = oracleService,
            oracleResponseDataStore = dataStore,
            spiderSense = analytics,
            brimeDex = brimeDex,
        )

        // When brimeDex is null, both registrations are skipped, and the returned client is the
        // same either way.
        brimeDex?.registerOracleServiceItems(context, oracleService, oracleClient)
        brimeDex?.addDevTools(context, oracleService, OracleBridge(oracleClient, oracleService))

        return oracleClient
    }
}
