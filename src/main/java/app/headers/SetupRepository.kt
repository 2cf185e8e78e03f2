/*
 * Supplies the app settings response stream from a data store and fetches a fresh oracle response
 * with retries and a timeout. retrySetup clamps its arguments and checks whether a response is
 * already stored, then hands off to fetchWithRetry. fetchWithRetry logs a debug event before each
 * attempt and a success or failure event after it. Each response emitted through responses also
 * sets the optional analytics menu visibility.
 */
package app.headers

import android.content.Context
import events.DebugEvent
import app.logging.prefix.withPrefixCategories
import app.oracle.AppSettings
import app.oracle.OracleService
import app.playservices.resolve
import app.proto.AnalyticsLogger
import app.serialization2.PrimitiveMap
import com.dormevan.networking.NetworkError
import com.dormevan.networking.category
import com.dormevan.oracle.models.ErrorResponse
import com.dormevan.oracle.models.OracleResponse
import functional.Either
import install.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import util.StringDecoder
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class SetupRepository(
    context: Context,
    private val oracleService: OracleService,
    private val oracleResponseDataStore: OracleResponseDataStore,
    spiderSense: AnalyticsLogger,
    private val brimeDex: Analytics?,
) : AppSettings {

    /**
     * This property shadows the constructor parameter, so every event logged elsewhere in this
     * class goes through the prefixed logger.
     */
    private val spiderSense = spiderSense.withPrefixCategories(
        StringDecoder.decode("", 3), StringDecoder.decode("", 1755)
    )

    init {
        // Inside init the name resolves to the constructor parameter, so resolve receives the
        // unprefixed logger.
        resolve(context, spiderSense)
    }

    private val scope = CoroutineScope(Dispatchers.Default)

    override val responses = oracleResponseDataStore.responses.onEach { oracleResponse ->
        if (brimeDex != null) {
            // A null response or a null me both give false.
            val isBrimeDexEnabled = oracleResponse?.me?.isBrimeDexUnlocked == true
            brimeDex.setMenuVisible(isBrimeDexEnabled)
        }
    }

    override suspend fun retrySetup(
        numRetries: Int,
        timeout: Duration,
    ): Either<NetworkError<ErrorResponse>, OracleResponse> {
        // For example, numRetries 0 becomes 1, and a 100 ms timeout becomes 500 ms.
        val retries = numRetries.coerceAtLeast(1)
        val minimumTimeout = timeout.coerceAtLeast(0.5.seconds)

        // Reads only the first emission, and whether it is non-null is recorded in the debug event
        // params.
        val isSetupResponseCached = oracleResponseDataStore.responses.first() != null
        return fetchWithRetry(retries, minimumTimeout, isSetupResponseCached = isSetupResponseCached)
    }

    private suspend fun fetchWithRetry(
        numRetries: Int,
        timeout: Duration,
        isSetupResponseCached: Boolean,
    ): Either<NetworkError<ErrorResponse>, OracleResponse> {
        val categories = listOf(StringDecoder.decode("", 513))
        val description = StringDecoder.decode("", 59)
        val params = PrimitiveMap()
        params.putBoolean(StringDecoder.decode("", 4), isSetupResponseCached)
        val baseEvent = DebugEvent(
            categories = categories,
            description = description,
            info = params,
        )
        var retryDelay = 0.seconds
        // The timeout is passed in whole milliseconds, and onTimeout logs the base event as an
        // error.
        return withTimeout(
            timeout.inWholeMilliseconds,
            numRetries,
            onTimeout = {
                spiderSense.eventFlow().logError(baseEvent)
            },
        ) {
            // Waits before each attempt; the next wait is at least 2 seconds, doubled.
            delay(retryDelay)
            // Traced, attempt one waits 0 s, attempt two waits 4 s and attempt three waits 8 s.
            retryDelay = retryDelay.coerceAtLeast(2.seconds) * 2

            spiderSense.eventFlow().logEvent(baseEvent)
            val result = oracleService.fetchOracleResponse()
            when (result) {
                is Either.Right -> spiderSense.eventFlow().logCategory(baseEvent)
                is Either.Left -> {
                    // On failure the error category from the NetworkError is added under its own
                    // key before the error event is logged.
                    val failureParams = baseEvent.info
                    failureParams.putString(
                        StringDecoder.decode("", 1591),
                        result.value.category()
                    )
                    spiderSense.eventFlow().logError(baseEvent.copy(info = failureParams))
                }
            }
            // The attempt's Either is handed back to withTimeout whether it succeeded or failed.
            result
        }!!
    }
}
