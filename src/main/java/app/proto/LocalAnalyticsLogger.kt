package app.proto

import app.serialization2.PrimitiveMap
import events.DebugEvent
import events.EventFlow
import sink.EventSink
import time.util.currentEpochSeconds

/**
 * Stand-in for the app's debug-event reporter, which keeps events in an on-device database for
 * upload: that database's name is a hidden text, not decoded here, so it can't be opened. This
 * logger writes each debug event to the device log and keeps none, so no additional info is added.
 */
class LocalAnalyticsLogger : AnalyticsLogger {

    private val events: EventFlow = EventFlow.create(
        this::log,
        EventSink.createTimestamped { currentEpochSeconds() }
    )

    override fun log(debugEvent: DebugEvent) {
        LogAction("${debugEvent.categories} ${debugEvent.category} ${debugEvent.description.orEmpty()}")
    }

    override fun setInfoProvider(infoProvider: suspend () -> PrimitiveMap?) {
    }

    override fun eventFlow(): EventFlow = events
}
