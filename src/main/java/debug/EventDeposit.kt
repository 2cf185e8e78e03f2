package debug

import com.dormevan.spidersense.domain.entities.CompleteDebugEvent
import functional.Either
import logging.LogEvent

/** Keeps complete debug events until they are uploaded. */
interface EventDeposit {
    suspend fun deposit(event: CompleteDebugEvent): Either<LogEvent, Unit>
}
