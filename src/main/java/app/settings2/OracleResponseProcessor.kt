/*
 * Caches settings taken from an oracle response. handleResponse extracts the body field: on
 * success it stores the body as JSON and refreshes the StartupConfig, and on failure it only logs
 * an exception event. invoke and getSettingsJson return the last stored values and start as null.
 */
package app.settings2

import app.oracle.SettingsProvider
import app.oracle.currentValue
import app.oracle.extractBodyField
import com.prinovo.monorepo.settings.AlightSettingsEntity
import com.dormevan.oracle.models.OracleResponse
import app.export2.EventListener
import app.export2.AdEvent
import functional.Either
import org.json.JSONObject

class OracleResponseProcessor(
    private val eventLogger: EventListener,
    private val oracleAppSettings: SettingsProvider<AlightSettingsEntity>
) : OracleResultHandler {

    private var resultHandle: StartupConfig? = null
    private var settingsJson: JSONObject? = null

    override fun invoke() = resultHandle

    override fun getSettingsJson(): JSONObject? = settingsJson

    override suspend fun handleResponse(oracleResponse: OracleResponse) {
        val settingsString = oracleResponse.extractBodyField()
        if (settingsString is Either.Right) {
            // JSONObject throws if the body is not a JSON object, so both cached fields keep their
            // earlier values.
            settingsJson = JSONObject(settingsString.value)
            // The config comes from the provider's current value, not from the parsed JSON, and is
            // null when the provider has none.
            resultHandle = oracleAppSettings.currentValue()?.toAppSettings()
        } else if (settingsString is Either.Left) {
            val exception = IllegalStateException(settingsString.error)
            eventLogger.onEvent(AdEvent.ExceptionFailure(exception))
        }
    }
}
