package repository

import data.SessionData
import error.Key2
import functional.Either

/** The stored session, each step's failure handed back as an error. */
interface SessionRepositoryContract {
    suspend fun storeNewSession(sessionId: String): Either<Key2, Unit>

    suspend fun retrieveSessionData(): Either<Key2, SessionData?>

    suspend fun setSessionLogged(): Either<Key2, Unit>

    suspend fun updateSessionDuration(duration: Double): Either<Key2, Unit>
}
