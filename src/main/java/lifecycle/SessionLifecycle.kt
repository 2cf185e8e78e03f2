package lifecycle

import com.dormevan.pico.domain.entities.PicoEvent
import com.dormevan.pico.domain.internal.PicoBaseInfo
import error.Key2
import functional.Either

/** Follows the app's sessions; tells the session that events tracked now belong to. */
interface SessionLifecycle {
    /** Where session starts and ends come from. */
    fun setSessionProvider(sessionProvider: SessionProvider)

    /** Where the session events go. */
    fun setSessionLogger(sessionLogger: SessionLogger)

    suspend fun getSessionInfo(): Either<Key2, PicoBaseInfo.Session>

    fun interface SessionLogger {
        fun log(event: PicoEvent)
    }
}
