/*
 * Loads a script into Crisper and then sends it a JSON payload of session data, reporting each to
 * the event listener. syncPrices wraps this in runSuspendCatching, so any thrown exception skips
 * the later steps and is mapped to GE_PLAY_SERVICE with category BELBEVEX_MGR and logged.
 */
package app.setup

import app.export2.EventListener
import app.export2.AdEvent

import ads.trial.AssetLoader
import com.prinovo.app.motion.persist.PersistSettings
import errors.Result2
import functional.Either
import functional.runSuspendCatching
import org.json.JSONObject
import reporting.logFailure
import reporting.mapFailure
import scripting.Crisper
import app.settings2.OracleResultHandler
import util.StringDecoder

class BelbevexSetup(
    private val belbevex: Crisper,
    private val alightSettingsUseCase: OracleResultHandler,
    private val loadBelbevexScriptAssetUseCase: AssetLoader,
    private val eventLogger: EventListener
) : RewardPriceSource {

    override suspend fun syncPrices(): Either<Result2, Unit> {
        val result = runSuspendCatching { reportSession() }
        return result
            .mapFailure(Result2.Code.GE_PLAY_SERVICE, Result2.Category.BELBEVEX_MGR)
            .logFailure(eventLogger)
    }

    private suspend fun reportSession() {
        // Uses the settings handler's script when both the handler result and its script are
        // non-null; otherwise it loads the script from an asset.
        val script = alightSettingsUseCase()?.belbevexScript
            ?: loadBelbevexScriptAssetUseCase.loadAsset(StringDecoder.decode(1377, ""))
        eventLogger.onEvent(AdEvent.ScriptLoaded(script))
        // The script is set before sendData is called below.
        belbevex.setScript(script)

        // 1. Create a single JSON object for all data
        val jsonPayload = JSONObject()

        // 2. Add each piece of data as a key-value pair
        jsonPayload.put(StringDecoder.decode(107, ""), StringDecoder.decode(407, ""))
        // The payload combines the first-session flag, the install timestamp and the settings
        // JSON, each under a decoded key.
        jsonPayload.put(StringDecoder.decode(5, ""), PersistSettings.isFirstSession)
        jsonPayload.put(StringDecoder.decode(413, ""), PersistSettings.installDateTimestamp)
        jsonPayload.put(StringDecoder.decode(106, ""), alightSettingsUseCase.getSettingsJson())
        // The payload is reported to the listener before it is sent to Crisper.
        eventLogger.onEvent(AdEvent.AppInfo(jsonPayload))

        // 3. Send the single JSON payload to Crisper
        belbevex.sendData(json = jsonPayload)
    }

    companion object
}
