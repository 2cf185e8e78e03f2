package debug

import app.proto.AnalyticsLogger
import app.serialization2.PrimitiveMap
import com.dormevan.spidersense.domain.entities.AnalyticsEvent
import com.dormevan.spidersense.domain.entities.CompleteDebugEvent
import core.coroutines.Actor
import concurrency.ActorFactory
import events.EventFlow
import events.DebugEvent
import functional.Either
import functional.valueOrNull
import functional.runSuspendCatching
import logging.LogEvent
import logging.log
import sink.EventSink

/**
 * Initializes a [DebugEventReporter] instance.
 *
 * @property idProvider An id provider which returns a new id for every event
 * @property timestampProvider A timestamp provider which returns the current time for every event
 * @property deviceInfoProvider A [DeviceInfoProvider] which will be used to get the device info
 * for every event
 * @property eventConverter An event transformer function which retrieves information from the [DebugEvent]
 * and the [AnalyticsEvent] and combines them to the single [CompleteDebugEvent]
 * @property eventDeposit The [EventDeposit] used to store events
 * @property localLogger A function for optionally logging events locally
 * @param actorFactory Actor factory for message processing
 */
class DebugEventReporter(
    private val idProvider: () -> String,
    private val timestampProvider: () -> Double,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val eventConverter: (DebugEvent, AnalyticsEvent) -> CompleteDebugEvent,
    private val eventDeposit: EventDeposit,
    private val localLogger: (String) -> Unit,
    actorFactory: ActorFactory<DebugEventReporter.DebugMessage>,
) : AnalyticsLogger {

    sealed class DebugMessage {
        data class InfoProviderMessage(val infoProvider: suspend () -> PrimitiveMap?) : DebugMessage()
        data class EventMessage(val event: DebugEvent) : DebugMessage()
    }

    private val pendingInfoProviders: MutableSet<suspend () -> PrimitiveMap?> = mutableSetOf()
    private val actor: Actor<DebugMessage> = actorFactory.create(::processMessage)

    init {

        // START ACTOR FIRST
        actor.start()
    }

    private suspend fun processMessage(message: DebugMessage) {
        when (message) {
            is DebugMessage.EventMessage -> handleEvent(message.event)
            is DebugMessage.InfoProviderMessage -> pendingInfoProviders.add(message.infoProvider)
        }
    }

    private suspend fun handleEvent(debugEvent: DebugEvent) {

        val deviceInfo = when (val result = deviceInfoProvider.deviceInfo) {
            is Either.Left -> {
                log(result.value)
                return
            }
            is Either.Right -> result.value
        }

        // Wrap a failure while building the event into a log event
        val buildResult = when (val result = runSuspendCatching { buildEvent(debugEvent, deviceInfo) }) {
            is Either.Left -> Either.Left(
                LogEvent(
                    details = "",
                    category = LogEvent.Category.INTERNAL,
                    level = LogEvent.Level.ERROR,
                    message = "${""}${debugEvent.categories}${""}",
                    throwable = result.value
                )
            )
            is Either.Right -> result
        }

        val completeEvent = when (buildResult) {
            is Either.Left -> {
                log(buildResult.value)
                return
            }
            is Either.Right -> buildResult.value
        }

        when (val result = eventDeposit.deposit(completeEvent)) {
            is Either.Left -> log(result.value)
            is Either.Right -> localLogger("${""}${debugEvent.categories}${"."}")
        }
    }

    private suspend fun buildEvent(debugEvent: DebugEvent, deviceInfo: AnalyticsEvent.DeviceInfo): CompleteDebugEvent =
        eventConverter(
            debugEvent,
            AnalyticsEvent(
                id = idProvider(),
                createdAt = timestampProvider(),
                deviceInfo = deviceInfo,
                additionalInfo = retrieveInfo()
            )
        )

    private suspend fun retrieveInfo(): Map<String, Any> =
        pendingInfoProviders
            .mapNotNull { getInfo ->
                val result = when (val outcome = runSuspendCatching { getInfo() }) {
                    is Either.Left -> Either.Left(
                        LogEvent(
                            details = "",
                            category = LogEvent.Category.INTERNAL,
                            level = LogEvent.Level.WARNING,
                            message = "",
                            throwable = outcome.value
                        )
                    )
                    is Either.Right -> outcome
                }
                if (result is Either.Left) log(result.value)
                result.valueOrNull()
            }.reduceOrNull { acc, info -> acc + info }?.asMap() ?: emptyMap()

    override fun log(debugEvent: DebugEvent) {
        actor.send(DebugMessage.EventMessage(debugEvent))
        localLogger("${""}${debugEvent.categories}")
    }

    override fun setInfoProvider(infoProvider: suspend () -> PrimitiveMap?) {
        actor.send(DebugMessage.InfoProviderMessage(infoProvider))
    }

    private val events: EventFlow = EventFlow.create(
        this::log,
        EventSink.createTimestamped(timestampProvider)
    )

    override fun eventFlow(): EventFlow = events
}
