package errors

import app.export2.AdEvent
import app.export2.EventListener
import reporting.Reporting

/** Hands reported failures on to the event log. */
object ErrorFactory {
    fun report(reporting: Reporting, eventLogger: EventListener) {
        eventLogger.onEvent(AdEvent.ErrorParams(reporting.error as? Exception ?: Exception(reporting.error)))
    }
}
