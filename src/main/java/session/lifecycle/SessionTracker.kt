/*
 * Tracks one app session at a time, driven by START and END events collected from a
 * SessionProvider on a background scope. On the first START it reports the session a previous run
 * left in the repository, as crashed or not, through the optional logger. It then stores a new
 * session id and starts a heartbeat that writes the elapsed seconds to the repository each second.
 * END stops the heartbeat, logs the final duration and marks the session logged. currentSession
 * and heartbeatJob are shared between these coroutines and getSessionInfo.
 */
package session.lifecycle

import com.dormevan.pico.domain.entities.PicoEvent
import com.dormevan.pico.domain.internal.PicoBaseInfo
import crash.CrashManager
import dispatchers.DispatcherProvider
import error.Key2
import app.session.SessionData
import functional.Either
import functional.valueOrNull
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import lifecycle.SessionLifecycle
import lifecycle.SessionProvider
import repository.SessionRepositoryContract
import session.ActiveSession

class SessionTracker(
    private val sessionRepository: SessionRepositoryContract,
    private val crashManager: CrashManager,
    private val currentDateProvider: () -> Date,
    dispatcherProvider: DispatcherProvider,
) : SessionLifecycle {

    private val scope = CoroutineScope(dispatcherProvider.background())
    private val sessionMutex = Mutex()

    private var currentSession: ActiveSession? = null
    private var heartbeatJob: Job? = null

    // Set once the session stored by a previous run has been handled.
    private var stopped = false

    private var sessionLogger: SessionLifecycle.SessionLogger? = null
    private var sessionProviderJob: Job? = null

    /**
     * The crash manager is started at construction, before any event can reach checkCrash in
     * handleSessionUpdate.
     */
    init {
        crashManager.start()
    }

    override fun setSessionProvider(sessionProvider: SessionProvider) {
        // Cancelling the earlier collector means only the latest provider drives start and end.
        sessionProviderJob?.cancel()
        sessionProviderJob = scope.launch {
            // distinctUntilChanged drops a repeated START or END in a row, so a second START does
            // not restart a running session; other event kinds are ignored.
            sessionProvider.events.distinctUntilChanged().collect { event ->
                when (event) {
                    SessionProvider.Event.START -> startSession()
                    SessionProvider.Event.END -> endSession()
                    else -> Unit
                }
            }
        }
    }

    override fun setSessionLogger(sessionLogger: SessionLifecycle.SessionLogger) {
        this.sessionLogger = sessionLogger
    }

    /**
     * A running session wins: started at 10:00:00.000 and read at 10:00:02.500, it reports a
     * duration of 2.5.
     */
    override suspend fun getSessionInfo(): Either<Key2, PicoBaseInfo.Session> {
        currentSession?.let {
            return Either.Right(
                PicoBaseInfo.Session.createWithDuration(
                    it.id,
                    secondsSince(it.startDate),
                ),
            )
        }

        // With no running session, a repository error is passed through, a stored session gives
        // info without an event, and null gives an empty session.
        return when (val result = sessionRepository.retrieveSessionData()) {
            is Either.Left -> result
            is Either.Right -> {
                val session = result.value
                Either.Right(
                    if (session != null) {
                        PicoBaseInfo.Session.createWithoutEvent(session.id)
                    } else {
                        PicoBaseInfo.Session.createEmpty()
                    },
                )
            }
        }
    }

    /**
     * The milliseconds difference is divided by 1000.0, so 2500 ms gives 2.5 seconds.
     */
    private fun secondsSince(date: Date): Double =
        (currentDateProvider().time - date.time) / 1000.0

    // Reports and clears the session left in the repository by a previous run.
    private suspend fun handleSessionUpdate() {
        val result = sessionRepository.retrieveSessionData()
        // On a Left, no data or expired data, nothing is logged and setSessionLogged is not
        // called.
        if (result !is Either.Right) return
        val sessionData = result.value ?: return
        if (sessionData.isExpired()) return

        // A failed crash check counts as non-crashed, because valueOrNull() is then not true.
        val event = if (crashManager.checkCrash().valueOrNull() == true) {
            SessionData.createCrashed(
                sessionStartEventId = sessionData.id,
                durationInSeconds = sessionData.durationInSeconds,
            )
        } else {
            SessionData.createNonCrashed(
                sessionStartEventId = sessionData.id,
                durationInSeconds = sessionData.durationInSeconds,
            )
        }
        sessionLogger?.log(PicoEvent.createFromSession(event))
        sessionRepository.setSessionLogged()
    }

    private suspend fun startSession() {
        sessionMutex.withLock {
            // The mutex keeps concurrent starts from reporting the old session twice; stopped is
            // set even when nothing was found.
            if (!stopped) {
                handleSessionUpdate()
                stopped = true
            }
        }

        // The new id is stored before logging, so a later run can find this session.
        val session = PicoEvent.createFromSession(SessionData.createDefault())
        sessionRepository.storeNewSession(session.id)
        sessionLogger?.log(session)

        currentSession = ActiveSession(
            id = session.id,
            startDate = currentDateProvider(),
        )

        // Stores the running session's duration every second.
        heartbeatJob?.cancelAndJoin()
        // The first write comes after one second, and a tick with no current session writes
        // nothing but keeps looping.
        heartbeatJob = scope.launch {
            while (true) {
                delay(1000L)
                currentSession?.let {
                    sessionRepository.updateSessionDuration(
                        duration = secondsSince(it.startDate),
                    )
                }
            }
        }
    }

    private suspend fun endSession() {
        // END without a running session does nothing.
        val session = currentSession ?: return
        // The heartbeat is cancelled and joined before setSessionLogged, so a pending heartbeat write
        // cannot store a duration after the session is cleared.
        heartbeatJob?.cancelAndJoin()
        heartbeatJob = null

        sessionLogger?.log(
            PicoEvent.createFromSession(
                SessionData.createNonCrashed(
                    sessionStartEventId = session.id,
                    durationInSeconds = secondsSince(session.startDate),
                ),
            ),
        )

        sessionRepository.setSessionLogged()
        // Cleared last, so getSessionInfo falls back to the repository only after the session is
        // marked logged.
        currentSession = null
    }

    companion object
}
