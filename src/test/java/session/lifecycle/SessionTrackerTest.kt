/*
 * Drives SessionTracker with start and end signals over a DataStore file in a temporary folder,
 * using a settable clock and crash flag. The tests check the sessions it reports and the events it
 * logs. Each Run builds a fresh tracker over the same store, so later runs see what earlier ones
 * stored. The helpers poll with short delays under a five-second timeout, because the tracker
 * works on the real IO and Default dispatchers.
 */
package session.lifecycle

import androidx.datastore.core.DataStoreFactory
import app.session.storage.SessionStore
import app.session2.SessionRepository
import com.dormevan.pico.domain.entities.PicoEvent
import com.dormevan.pico.domain.internal.PicoBaseInfo
import crash.CrashManager
import dispatchers.DispatcherProvider
import error.Key2
import functional.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.delay
import lifecycle.SessionProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.storage.SessionSerializer
import java.util.Collections
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SessionTrackerTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Lazy, so the file is resolved only after the TemporaryFolder rule has created its root,
     * which happens after the fields are initialised.
     */
    private val dataStore by lazy {
        DataStoreFactory.create(SessionSerializer) { folder.root.resolve("session.pb") }
    }
    private var now = Date(10_000)
    private var crashed = false
    /**
     * Synchronized because the logger callback may add events from a dispatcher thread while the
     * test reads them.
     */
    private val logged: MutableList<PicoEvent> = Collections.synchronizedList(mutableListOf())

    private val dispatchers = object : DispatcherProvider {
        override fun io(): CoroutineDispatcher = Dispatchers.IO
        override fun default(): CoroutineDispatcher = Dispatchers.Default
        override fun background(): CoroutineDispatcher = Dispatchers.Default
        override fun main(): CoroutineDispatcher = Dispatchers.Default
    }

    /** One run of the app: a tracker over the stored session, with its own start and end signals. */
    private inner class Run {
        val signals = MutableSharedFlow<SessionProvider.Event>()
        val tracker = SessionTracker(SessionRepository(SessionStore(dataStore)), object : CrashManager {
            override fun start() {}
            // Reports the crash flag and clears it, so only the first check after it is set sees a
            // crash.
            override suspend fun checkCrash(): Either<Key2, Boolean> = Either.Right(crashed.also { crashed = false })
        }, { now }, dispatchers).apply {
            setSessionLogger { logged += it }
            setSessionProvider(object : SessionProvider {
                override val events = signals
            })
        }

        fun send(event: SessionProvider.Event, loggedCount: Int) = runBlocking {
            withTimeout(5_000) {
                // A SharedFlow without replay drops emissions that nobody collects, so this waits
                // for the tracker to subscribe before emitting.
                while (signals.subscriptionCount.value == 0) delay(5)
                signals.emit(event)
                // Then waits until loggedCount events have been logged in total, counted across
                // every Run of the test.
                while (logged.size < loggedCount) delay(5)
            }
        }

        fun session() = runBlocking { (tracker.getSessionInfo() as Either.Right).value }

        /** The session once the tracker has handled the last signal (its events are logged first). */
        fun settledSession(expected: PicoBaseInfo.Session) = runBlocking {
            withTimeout(5_000) { while (session() != expected) delay(5) }
            session()
        }
    }

    @Test
    fun eventsBelongToTheRunningSessionAndTheStoredOneAfterwards() {
        val run = Run()
        run.send(SessionProvider.Event.START, 1)
        val startId = logged[0].id
        now = Date(12_500)
        // With the clock moved from 10 s to 12.5 s, the running session keeps its start id and
        // reports a duration of 2.5 seconds.
        assertEquals(PicoBaseInfo.Session.createWithDuration(startId, 2.5), run.session())

        run.send(SessionProvider.Event.END, 2)
        assertEquals(PicoBaseInfo.Session.createWithoutEvent(startId), run.settledSession(PicoBaseInfo.Session.createWithoutEvent(startId)))
        assertEquals(PicoBaseInfo.Session.createWithoutEvent(startId), Run().session())
    }

    @Test
    fun aSessionLeftByACrashedRunIsReportedOnceAtTheNextStart() {
        Run().send(SessionProvider.Event.START, 1)
        val firstId = logged[0].id
        crashed = true

        val next = Run()
        // Expects two more events, and logged[1] is the crash report built from the first run's
        // session with duration 0.0.
        next.send(SessionProvider.Event.START, 3)
        assertEquals(PicoEvent.createFromSession(app.session.SessionData.createCrashed(firstId, 0.0)).data, logged[1].data)
        assertEquals(false, crashed)

        next.send(SessionProvider.Event.END, 4)
        // Waits until the stored session is marked as logged; the next run's START is then
        // expected to add exactly one event, five in all.
        runBlocking { withTimeout(5_000) { while (!dataStore.data.first().isLogged) delay(5) } }
        Run().send(SessionProvider.Event.START, 5)
        assertEquals(5, logged.size)
    }
}
