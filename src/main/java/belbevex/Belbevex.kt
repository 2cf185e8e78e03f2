package belbevex

import ads.trial.BelbevexHook
import functional.Either
import images.ImageFailure
import images.ImageResolver
import org.json.JSONObject

/**
 * The scripted experiences (popups, paywalls) that the remote settings' script shows at a hook.
 * [fetch] runs the script for the hook and hands back the session of what it shows, or null when it
 * shows nothing.
 */
interface Belbevex {
    suspend fun fetch(hook: BelbevexHook): BelbevexSession?

    /** Takes the script that runs the experiences (the settings' script, or the app's own). */
    fun setScript(script: String)

    /** Hands the script the app's data: the session, install date and settings. */
    fun sendData(json: JSONObject)

    companion object {
        /**
         * The engine's factory (called by the Hilt module's `app.belbevex.ComponentFactory`): the engine
         * is not in the sources, so it hands out the stand-in, which takes none of these.
         */
        fun create(
            context: android.content.Context,
            jsonConverter: JsonConverter,
            analyticsLogger: app.startup.AnalyticsReporter,
            analyticsRemoteLogger: app.proto.AnalyticsLogger,
            testsOn: Boolean
        ): Belbevex = NoScriptBelbevex()
    }
}

/** Reads an experience's configuration from its JSON payload, for the script engine. */
interface JsonConverter {
    fun XF(json: JSONObject): experience.JsonValue?
}

/** What the script shows at a hook: [value] names the experience, [state] follows it as it runs. */
interface BelbevexSession {
    val value: String?
    val state: kotlinx.coroutines.flow.StateFlow<String>
    fun send(action: ui.action.PopupAction)
}

/** The content of an experience as the script describes it. */
interface BelbevexContent

/**
 * Stand-in for the script engine, which is not in the sources: no script runs, so no hook shows
 * anything and each caller goes on as it does when the script shows nothing.
 */
class NoScriptBelbevex : Belbevex {
    override suspend fun fetch(hook: BelbevexHook): BelbevexSession? = null

    /** No script runs: the script and its data are taken and left unused. */
    override fun setScript(script: String) {}

    override fun sendData(json: JSONObject) {}

    /** The images of the script's popups: none. */
    val images: ImageResolver = ImageResolver { Either.Left(ImageFailure(it)) }
}
