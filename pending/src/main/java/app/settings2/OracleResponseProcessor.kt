package app.settings2

import app.oracle.SettingsProvider
import app.oracle.awaitFlowResult
import app.oracle.parseErrorMessage
import com.prinovo.monorepo.settings.AlightSettingsEntity
import com.dormevan.oracle.models.OracleResponse
import app.export2.EventListener
import eventlogging.LoggedEvent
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
        val settingsString = oracleResponse.parseErrorMessage()
        if (settingsString is Either.Right) {
            settingsJson = JSONObject(settingsString.value)
            resultHandle = oracleAppSettings.awaitFlowResult()?.toAppSettings()
        } else if (settingsString is Either.Left) {
            val exception = IllegalStateException(settingsString.error)
            eventLogger.onEvent(LoggedEvent.ThrownError(exception))
        }
    }
}
