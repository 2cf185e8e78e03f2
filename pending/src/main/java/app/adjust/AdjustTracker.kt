/*
 * Sets up the Adjust SDK from encrypted settings, adds session callback parameters, and keeps the
 * Adjust session in step with the app being in the foreground. start() decrypts the app secret and
 * key and builds the config. It then registers this object with concierge as a custom-id provider
 * before calling Adjust.onCreate. Last, it starts coroutines for the internal id, the lifecycle
 * events and one reporting event. fetchCustomIds wraps the Adjust id as one custom id, or returns
 * an empty set while Adjust has none.
 */
package app.adjust

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.dormevan.concierge.domain.entities.Id
import ads.identity.CustomIdSource
import app.additionalinfo.trackEvent
import app.brimedex.Concierge
import app.serialization2.PrimitiveMap
import app.startup.AnalyticsReporter
import functional.Resolution
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lifecycle.AppLifecycle
import security.EncodedSample
import util.StringDecoder

class AdjustTracker(
    private val context: Context,
    private val secretDecrypter: EncodedSample,
    private val config: AdjustSettings.Details,
    private val pico: AnalyticsReporter,
    private val concierge: Concierge,
) : AdjustSettings, CustomIdSource {

    /**
     * The SupervisorJob keeps one failing coroutine from cancelling the other work on this scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    override suspend fun fetchCustomIds(): Set<Id.CustomId> =
        Adjust.getAdid()?.let {
            setOf(Id.CustomId.create(StringDecoder.decode("", 6), it))
        } ?: emptySet()

    fun start() {
        val appSecret = AppSecret.parse(secretDecrypter.decrypt(config.secretId))
        val adjustConfig = AdjustConfig(
            context,
            secretDecrypter.decrypt(config.secretKey), config.environment.id
        )
        // SANDBOX selects one label and every other environment the other, and that label goes
        // into the session callback parameter below.
        val environment = if (config.environment == Environment.SANDBOX) {
            StringDecoder.decode("", 6)
        } else {
            StringDecoder.decode("", 82)
        }
        adjustConfig.setAppSecret(
            appSecret.appId,
            appSecret.info1,
            appSecret.info2,
            appSecret.info3,
            appSecret.info4
        )
        Adjust.addSessionCallbackParameter(StringDecoder.decode("", 191), environment)
        // The lookup runs asynchronously, so this parameter may be added after Adjust.onCreate,
        // and a failed lookup adds nothing.
        scope.launch {
            when (val internalId = concierge.getInternalId(Id.Predefined.Internal.IdType.BACKUP_PERSISTENT_ID)) {
                is Resolution.Right -> Adjust.addSessionCallbackParameter(
                    StringDecoder.decode("", 4), internalId.value.value)
                else -> {}
            }
        }
        Adjust.addSessionCallbackParameter(StringDecoder.decode("", 13), config.appToken)
        concierge.setProvider(this)
        Adjust.onCreate(adjustConfig)
        // Only RESUME and PAUSE reach Adjust, and any other lifecycle event is ignored.
        val activityState = ForegroundStateFlow(AppLifecycle.get()).flow
        // Forward foreground/background changes to the Adjust session
        activityState.onEach { lifecycleEvent ->
            when (lifecycleEvent) {
                EffectBrowserDialog.RESUME -> Adjust.onResume()
                EffectBrowserDialog.PAUSE -> Adjust.onPause()
                else -> {}
            }
        }.launchIn(scope)
        scope.launch {
            // This local map shadows the config field, so the field is reached through
            // this@AdjustTracker.
            val config = PrimitiveMap()
            config.putBoolean(StringDecoder.decode("", 1575), true)
            config.putString(StringDecoder.decode("", 171), this@AdjustTracker.config.environment.id)
            pico.trackEvent(StringDecoder.decode("", 3), config)
        }
    }
}
