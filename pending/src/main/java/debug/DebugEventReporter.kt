package debug

import app.debug.EventSink
import app.proto.AnalyticsLogger
import app.serialization2.PrimitiveMap
import com.dormevan.spidersense.domain.entities.AnalyticsEvent
import com.dormevan.spidersense.domain.entities.CompleteDebugEvent
import concurrency.Actor
import concurrency.ActorFactory
import eventflow.EventFlow
import events.DebugEvent
import functional.Either
import functional.getOrNull
import functional.runSuspendCatching
import logging.LogEvent
import logging.log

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
                result.value.log()
                return
            }
            is Either.Right -> result.value
        }

        // Wrap a failure while building the event into a log event
        val buildResult = when (val result = runSuspendCatching { buildEvent(debugEvent, deviceInfo) }) {
            is Either.Left -> Either.Left(
                LogEvent(
                    tag = "",
                    category = LogEvent.Category.INTERNAL,
                    level = LogEvent.Level2.ERROR,
                    message = "${""}${debugEvent.categories}${""}",
                    error = result.value
                )
            )
            is Either.Right -> result
        }

        val completeEvent = when (buildResult) {
            is Either.Left -> {
                buildResult.value.log()
                return
            }
            is Either.Right -> buildResult.value
        }

        when (val result = eventDeposit.deposit(completeEvent)) {
            is Either.Left -> result.value.log()
            is Either.Right -> localLogger("${""}${debugEvent.categories}${"."}")
        }
    }

    private suspend fun buildEvent(debugEvent: DebugEvent, deviceInfo: AnalyticsEvent.DeviceInfo): CompleteDebugEvent =
        eventConverter(
            debugEvent,
            AnalyticsEvent(
                id = idProvider(),
                timestamp = timestampProvider(),
                deviceInfo = deviceInfo,
                additionalInfo = retrieveInfo()
            )
        )

    private suspend fun retrieveInfo(): Map<String, Any?> =
        pendingInfoProviders
            .mapNotNull { getInfo ->
                val result = when (val outcome = runSuspendCatching { getInfo() }) {
                    is Either.Left -> Either.Left(
                        LogEvent(
                            tag = "",
                            category = LogEvent.Category.INTERNAL,
                            level = LogEvent.Level2.WARNING,
                            message = "",
                            error = outcome.value
                        )
                    )
                    is Either.Right -> outcome
                }
                if (result is Either.Left) result.value.log()
                result.getOrNull()
            }.reduceOrNull { acc, info -> acc + info }?.map ?: emptyMap()

    override fun onDebugEvent(debugEvent: DebugEvent) {
        actor.send(DebugMessage.EventMessage(debugEvent))
        localLogger("${""}${debugEvent.categories}")
    }

    override fun registerInfoProvider(infoProvider: suspend () -> PrimitiveMap?) {
        actor.send(DebugMessage.InfoProviderMessage(infoProvider))
    }

    override val events: EventFlow = EventFlow.create(
        this::onDebugEvent,
        EventSink.createTimestamped(timestampProvider)
    )
}
