package sink

import events.DebugEvent
import events.EventFlow
import events.EventResult

/** The operation that [flow] started for [debugEvent] under [id]. */
class EventHandle(
    private val debugEvent: DebugEvent,
    private val id: String,
    private val flow: EventFlow,
) : EventResult {
    override fun finish() = flow.logCategory(debugEvent, id)

    override fun fail() = flow.logError(debugEvent, id)
}
