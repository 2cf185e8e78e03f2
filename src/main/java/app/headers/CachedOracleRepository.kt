package app.headers

import events.DebugEvent
import app.logging.prefix.withPrefixCategories
import app.oracle.extractBodyField
import app.oracle.SettingsProvider
import app.proto.AnalyticsLogger
import app.proto.emit
import app.serialization.JsonSerializer
import app.serialization2.PrimitiveMap
import cipher.StringCipher
import com.dormevan.oracle.impl.OracleAppSettingsImpl.ArrayOutOfBoundsException
import com.dormevan.oracle.models.OracleResponse
import functional.Either
import functional.valueOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import util.StringDecoder

/**
 * Provides settings of type [T] decoded from the stored Oracle response.
 *
 * The last decoded result is cached, so the same response is not decoded twice.
 * Decoding errors are reported to the logger.
 *
 * @property serializer Serializer used to decode the settings JSON into type T
 * @property oracleResponseDataStore Data store that saves and retrieves the raw oracle response
 * @property spiderSense Logger used to report debug events
 */
class CachedOracleRepository<T>(
    private val serializer: JsonSerializer<T>,
    oracleResponseDataStore: OracleResponseDataStore,
    spiderSense: AnalyticsLogger
) : SettingsProvider<T> {
    /**
     * The latest handled result.
     * It contains a pair of [OracleResponse] and decoded config
     */
    private var lastResult: Pair<OracleResponse, T?>? = null
    private val logger: AnalyticsLogger = spiderSense.withPrefixCategories(
        StringCipher.decode(30, ""),
        StringCipher.decode(137, "")
    )
    private val mutex = Mutex()

    // We process the responses as they are emitted so that decoding errors can be properly
    // logged and deduplicated.
    private val responseFlow = ResponseFlow(
        oracleResponseDataStore.responses,
    )

    /**
     * The flow that can be used to obtain the user settings every time they are updated by Oracle.
     * The emitted settings are `null` if no response is stored or decoding failed. Errors that
     * occurred during decoding are reported to [logger]
     */
    override val flow: Flow<T?>
        get() = this.responseFlow

    /**
     * Decodes [nextResponse] into [T].
     *
     * If [nextResponse] is equal to `lastResult.first`, `lastResult.second` is returned without
     * decoding again. Otherwise the response is decoded, decoding errors are reported to [logger],
     * and the result is cached.
     *
     * @param nextResponse The next [OracleResponse] we should handle.
     *
     * @return Nullable [T]
     */
    private suspend fun fetchOnce(nextResponse: OracleResponse): T? {
        mutex.lock()
        try {
            if (lastResult?.first == nextResponse) return lastResult?.second

            val result = when (val decoded = nextResponse.extractBodyField()) {
                is Either.Left -> decoded
                is Either.Right -> serializer.fromJson(decoded.value)
            }

            if (result is Either.Left) {
                // There was a decoding error. Let's report it.
                val error = result.error
                logger.emit(
                    listOf(StringDecoder.decode("", -93), StringDecoder.decode("", 1449)),
                    DebugEvent.ErrorCategory.ERROR,
                    StringDecoder.decode("", -8),
                    info = PrimitiveMap().apply {
                        error.message?.let { putString(StringDecoder.decode("", 86), it) }
                    }
                )
            }

            return result.valueOrNull().also { lastResult = nextResponse to it }
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Maps each stored response to its decoded settings, or `null` when no response is stored.
     */
    private inner class ResponseFlow(val source: Flow<OracleResponse?>) : Flow<T?> {
        override suspend fun collect(collector: FlowCollector<T?>) =
            source.collect(ResponseFlowCollector(collector))

        private inner class ResponseFlowCollector(val collector: FlowCollector<T?>) :
            FlowCollector<OracleResponse?> {
            override suspend fun emit(value: OracleResponse?) {
                collector.emit(if (value != null) fetchSafely(value) else null)
            }
        }
    }

    private suspend fun fetchSafely(response: OracleResponse): T? =
        try {
            fetchOnce(response)
        } catch (e: ArrayOutOfBoundsException) {
            null
        }
}
