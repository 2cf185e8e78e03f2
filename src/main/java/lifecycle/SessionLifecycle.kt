package lifecycle

import com.dormevan.pico.domain.internal.PicoBaseInfo
import error.Key2
import functional.Either

/** Follows the app's sessions; tells the session that events tracked now belong to. */
interface SessionLifecycle {
    suspend fun getSessionInfo(): Either<Key2, PicoBaseInfo.Session>
}
