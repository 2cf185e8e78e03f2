package errors

import app.export2.AdEvent
import app.export2.EventListener
import functional.Either
import reporting.Reporting
import reporting.logFailure

/** Hands reported failures on to the event log. */
object ErrorFactory {
    fun report(reporting: Reporting, eventLogger: EventListener) {
        eventLogger.onEvent(AdEvent.ErrorParams(reporting.error as? Exception ?: Exception(reporting.error)))
    }

    /** Reports a failed step's error to the event log; the outcome is handed on unchanged. */
    fun <T> handle(result: Either<Result2, T>, eventLogger: EventListener): Either<Result2, T> =
        result.logFailure(eventLogger)
}
