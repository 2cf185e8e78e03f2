/*
 * Contract for saving EventRecords and reading back pending ones, with failures returned as Key2.
 */
package app.session.api

import app.analytics2.EventRecord
import error.Key2
import functional.Either

interface SessionEventStore {

    suspend fun saveEvents(events: Collection<EventRecord>): Either<Key2, Unit>

    suspend fun getPendingEvents(): Either<Key2, List<EventRecord>>
}
