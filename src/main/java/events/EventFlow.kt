package events

import app.serialization2.PrimitiveMap
import functional.Either
import sink.EventHandle
import sink.EventSink

/**
 * Traces operations that take time: each start, end and failure is logged as a debug event whose
 * categories end with the step, carrying the operation's id and, once it ends, its running time.
 */
interface EventFlow {
    fun sink(): EventSink

    /** Logs the start of the operation [id]. */
    fun logEvent(debugEvent: DebugEvent, id: String = "")

    /** Logs that the operation [id] failed. */
    fun logError(debugEvent: DebugEvent, id: String = "")

    /** Logs that the operation [id] is done. */
    fun logCategory(debugEvent: DebugEvent, id: String = "")

    /** Logs the start of the operation [id] and gives the handle that ends it. */
    fun logWithHandle(debugEvent: DebugEvent, id: String): EventResult

    companion object {
        const val STEP_START = "start"
        const val STEP_SUCCESS = "success"
        const val STEP_FAILURE = "failure"
        const val KEY_ID = "flow_id"
        const val KEY_DURATION = "duration"

        fun create(log: (DebugEvent) -> Unit, sink: EventSink): EventFlow = LoggingEventFlow(log, sink)
    }
}

private class LoggingEventFlow(
    private val log: (DebugEvent) -> Unit,
    private val sink: EventSink,
) : EventFlow {
    override fun sink(): EventSink = sink

    override fun logEvent(debugEvent: DebugEvent, id: String) {
        sink.logEvent(debugEvent.categories, id)
        log(debugEvent.step(EventFlow.STEP_START, id, null))
    }

    override fun logError(debugEvent: DebugEvent, id: String) = end(debugEvent, id, EventFlow.STEP_FAILURE)

    override fun logCategory(debugEvent: DebugEvent, id: String) = end(debugEvent, id, EventFlow.STEP_SUCCESS)

    override fun logWithHandle(debugEvent: DebugEvent, id: String): EventResult {
        logEvent(debugEvent, id)
        return EventHandle(debugEvent, id, this)
    }

    private fun end(debugEvent: DebugEvent, id: String, step: String) {
        val duration = (sink.measure(debugEvent.categories, id) as? Either.Right)?.value
        log(debugEvent.step(step, id, duration))
    }

    private fun DebugEvent.step(step: String, id: String, duration: Double?): DebugEvent {
        val stepInfo = PrimitiveMap()
        stepInfo.putString(EventFlow.KEY_ID, id)
        if (duration != null) stepInfo.putNumber(EventFlow.KEY_DURATION, duration)
        return copy(categories = categories + step, info = info + stepInfo)
    }
}
