/*
 * Wraps each SessionStorage call in runSuspendCatching and passes its Either<Throwable, V> result
 * through one shared mapping, so callers get either the storage value or a Key2 error.
 */
package app.session2

import data.SessionData
import error.Key2
import functional.Either
import functional.runSuspendCatching
import repository.SessionRepositoryContract
import storage.SessionStorage

class SessionRepository(private val sessionStorage: SessionStorage) : SessionRepositoryContract {

    /**
     * Rebuilds Right because its type changes to Either<Key2, V>. Every Left becomes a Key2 tagged
     * ERROR, SESSION and STORAGE, carrying the throwable's possibly null message and the throwable
     * itself.
     */
    private fun <V> Either<Throwable, V>.mapFailure(): Either<Key2, V> = when (this) {
        is Either.Right -> Either.Right(value)
        is Either.Left -> {
            val error = this.error
            Either.Left(
                Key2(
                    Key2.Severity.ERROR,
                    Key2.Category.SESSION,
                    Key2.Domain.STORAGE,
                    error.message,
                    error
                )
            )
        }
    }

    override suspend fun storeNewSession(sessionId: String): Either<Key2, Unit> =
        runSuspendCatching { sessionStorage.storeNewSession(sessionId) }.mapFailure()

    /**
     * A Right holding null is still a success, distinct from a Left failure.
     */
    override suspend fun retrieveSessionData(): Either<Key2, SessionData?> =
        runSuspendCatching { sessionStorage.retrieveSessionData() }.mapFailure()

    override suspend fun setSessionLogged(): Either<Key2, Unit> =
        runSuspendCatching { sessionStorage.setSessionLogged() }.mapFailure()

    override suspend fun updateSessionDuration(duration: Double): Either<Key2, Unit> =
        runSuspendCatching { sessionStorage.updateSessionDuration(duration) }.mapFailure()
}
