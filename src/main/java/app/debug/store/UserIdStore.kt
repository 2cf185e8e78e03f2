package app.debug.store

import functional.Either
import logging.LogEvent

/** Keeps the id under which this install's debug events are sent, making it on first use. */
interface UserIdStore {
    suspend fun getUserId(): Either<LogEvent, String>
}
