package events

import app.analytics2.EventRecord
import app.startup.AnalyticsReporter
import error.Key2
import functional.Either

/** Takes the reporter's complete events and keeps, uploads or drops them as its state says. */
interface EventManager {
    suspend fun updateState(state: AnalyticsReporter.PicoState)

    suspend fun handleEvent(event: EventRecord): Either<Key2, Unit>
}
