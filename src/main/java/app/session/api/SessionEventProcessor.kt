/*
 * Contract for handling a single EventRecord, with failures returned as Key2, and for reacting to
 * a reporter PicoState.
 */
package app.session.api

import app.analytics2.EventRecord
import app.startup.AnalyticsReporter
import error.Key2
import functional.Either

interface SessionEventProcessor {

    suspend fun processEvent(event: EventRecord): Either<Key2, Unit>

    suspend fun handleState(state: AnalyticsReporter.PicoState)
}
