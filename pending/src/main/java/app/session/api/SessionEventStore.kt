package app.session.api

import app.analytics2.EventRecord
import error.Key
import functional.Either

interface SessionEventStore {

    suspend fun saveEvents(events: Collection<EventRecord>): Either<Key, Unit>

    suspend fun getPendingEvents(): Either<Key, List<EventRecord>>
}
