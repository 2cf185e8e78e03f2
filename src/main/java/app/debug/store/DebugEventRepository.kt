/*
 * Declares the storage contract for debug events: saving a batch of them and fetching a batch of a
 * given size, each returning Either with a LogEvent on the other side.
 */
package app.debug.store

import com.dormevan.spidersense.domain.entities.CompleteDebugEvent
import functional.Either
import logging.LogEvent

interface DebugEventRepository {
    suspend fun saveEvents(
        events: Collection<CompleteDebugEvent>
    ): Either<LogEvent, Unit>

    suspend fun getEventBatch(batchSize: Long): Either<LogEvent, List<CompleteDebugEvent>>
}
