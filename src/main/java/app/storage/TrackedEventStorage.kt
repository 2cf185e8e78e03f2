package app.storage

import app.analytics2.EventRecord
import app.session.api.SessionEventProcessor
import app.session.api.SessionEventStore
import app.startup.AnalyticsReporter
import error.Key2
import functional.Either

/**
 * Keeps tracked events on the device: the event manager deposits them and sets the state that
 * decides whether they may be sent; the uploader reads them in batches and hands back those it
 * has sent, which are then dropped.
 */
interface TrackedEventStorage : SessionEventProcessor, SessionEventStore {
    suspend fun readEventBatch(): Either<Key2, List<EventRecord>>

    suspend fun setState(state: AnalyticsReporter.PicoState)

    suspend fun deleteEvents(events: Collection<EventRecord>): Either<Key2, Unit>

    suspend fun storeEvent(event: EventRecord): Either<Key2, Unit>

    override suspend fun processEvent(event: EventRecord): Either<Key2, Unit> = storeEvent(event)

    override suspend fun handleState(state: AnalyticsReporter.PicoState) = setState(state)

    override suspend fun getPendingEvents(): Either<Key2, List<EventRecord>> = readEventBatch()

    override suspend fun saveEvents(events: Collection<EventRecord>): Either<Key2, Unit> = deleteEvents(events)
}
