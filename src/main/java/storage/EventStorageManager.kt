package storage

import app.debug.store.DebugEventRepository
import com.dormevan.spidersense.domain.entities.CompleteDebugEvent
import debug.EventDeposit
import functional.Either
import logging.LogEvent

/**
 * Keeps complete debug events on the device: the reporter deposits them, the uploader reads them in
 * batches and hands back those it has sent, which are then dropped.
 */
interface EventStorageManager : EventDeposit, DebugEventRepository {
    suspend fun store(event: CompleteDebugEvent): Either<LogEvent, Unit>

    suspend fun delete(events: Collection<CompleteDebugEvent>): Either<LogEvent, Unit>

    override suspend fun deposit(event: CompleteDebugEvent): Either<LogEvent, Unit> = store(event)

    override suspend fun saveEvents(events: Collection<CompleteDebugEvent>): Either<LogEvent, Unit> = delete(events)
}
