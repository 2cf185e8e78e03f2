/*
 * Tests the analytics reporter against in-memory fakes. Tracked events go through the event
 * processor into a memory store with their base and additional info. They stay uncommitted and
 * unsent until the reporter is set active, are dropped when it is paused, and are logged instead
 * of stored when no session can be read. The session fake reads a mutable field, so a test can
 * change the session before tracking. Every dispatcher is Unconfined, so with these non-blocking
 * fakes the effects can be asserted as soon as each call returns.
 */
package analytics

import app.additionalinfo.trackEvent
import app.pico.dao.EventStore
import app.proto.AnalyticsLogger
import app.serialization2.PrimitiveMap
import app.startup.AnalyticsReporter
import com.dormevan.pico.data.repository.internal.entity.picoEvent.EventEntity
import com.dormevan.pico.domain.entities.additionalInfo.pico.AdditionalInfoProvider
import com.dormevan.pico.domain.entities.additionalInfo.pico.EventAdditionalInfo
import com.dormevan.pico.domain.internal.PicoBaseInfo
import com.dormevan.pico.domain.internal.PicoBaseInfoProvider
import dispatchers.DispatcherProvider
import error.Key2
import event.storage.PicoEventStorage
import events.DebugEvent
import events.EventFlow
import functional.Either
import ixrerex.PicoEventProcessor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import lifecycle.SessionLifecycle
import lifecycle.SessionProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import settings.TrackingSettings
import sink.EventSink
import uploader.EventUploader
import java.util.Date

class AnalyticsReporterImplTest {

    /** Keeps the rows in memory, as the event database would. */
    private class MemoryEventStore : EventStore {
        /**
         * Rows are kept in insertion order.
         */
        val rows = mutableListOf<EventEntity>()
        override suspend fun insertEvent(event: EventEntity) { rows += event }
        override suspend fun removeEvents(eventIds: Collection<String>) { rows.removeAll { it.id in eventIds } }
        override suspend fun clear() { rows.clear() }
        override suspend fun fetchEvents(maxEvents: Int) = rows.take(maxEvents)
        /**
         * Flush marks every row committed instead of removing it, so a test can see which events
         * were flushed.
         */
        override suspend fun flush() { rows.replaceAll { it.copy(committed = true) } }
    }

    private val store = MemoryEventStore()
    /**
     * Counts uploader starts. The first test expects zero before activation, and two after
     * activation plus one more event.
     */
    private var uploads = 0
    /**
     * The session fake reads this on each look-up. A test replaces it with a Left to leave the
     * reporter without a session.
     */
    private var session: Either<Key2, PicoBaseInfo.Session> = Either.Right(PicoBaseInfo.Session.createWithoutEvent("s1"))
    /**
     * Debug events the reporter logs, such as the error raised when no session can be read.
     */
    private val logged = mutableListOf<DebugEvent>()

    /**
     * The fixed additional info. The reporter's providers each hand back one part of it, so a
     * stored event's additional info should equal it as a whole.
     */
    private val info = EventAdditionalInfo(
        EventAdditionalInfo.App("app", "1.0", "7"),
        EventAdditionalInfo.Device(
            EventAdditionalInfo.Device.Software("build", "15", "35", "US", "en", "en_US",
                EventAdditionalInfo.Device.Software.Timezone("UTC", false, 0)),
            EventAdditionalInfo.Device.Hardware("maker", "model", 6.1),
        ),
        EventAdditionalInfo.Install(false),
        EventAdditionalInfo.Monetization(false, null),
        null,
        EventAdditionalInfo.UserIds("id", emptyMap()),
    )

    /**
     * The processor writes to the memory store, and its uploader only counts starts.
     */
    private val reporter = AnalyticsReporterImpl(
        eventManager = PicoEventProcessor(PicoEventStorage(store, 10), object : EventUploader {
            override fun start() { uploads++ }
        }),
        baseInfoProvider = PicoBaseInfoProvider(object : SessionLifecycle {
            override fun setSessionProvider(sessionProvider: SessionProvider) {}
            override fun setSessionLogger(sessionLogger: SessionLifecycle.SessionLogger) {}
            override suspend fun getSessionInfo() = session
        }) { Date(2_000) },
        additionalInfoProvider = AdditionalInfoProvider.create(
            { info.app }, { info.device }, { info.install }, { info.monetization }, { info.experiment }, { info.userIds },
        ),
        trackingSettings = object : TrackingSettings {
            // Tracking and consent are both on, so the tests change the flow only through the
            // reporter's state.
            override fun isTrackingEnabled() = true
            override fun setTrackingEnabled(isEnabled: Boolean) {}
            override fun isConsentGiven() = true
            override fun setConsentGiven(isGiven: Boolean) {}
        },
        spiderSense = object : AnalyticsLogger {
            override fun log(debugEvent: DebugEvent) { logged += debugEvent }
            override fun setInfoProvider(infoProvider: suspend () -> PrimitiveMap?) {}
            override fun eventFlow(): EventFlow = EventFlow.create(::log, EventSink.createTimestamped { 0.0 })
        },
        dispatcherProvider = object : DispatcherProvider {
            // Unconfined runs the reporter's coroutines on the calling thread until they first
            // suspend.
            override fun io(): CoroutineDispatcher = Dispatchers.Unconfined
            override fun default(): CoroutineDispatcher = Dispatchers.Unconfined
            override fun background(): CoroutineDispatcher = Dispatchers.Unconfined
            override fun main(): CoroutineDispatcher = Dispatchers.Unconfined
        },
    )

    @Test
    fun trackedEventsAreStoredWithTheirInfoAndSentOnceTrackingIsActive() {
        // Before any setState, the event is stored but neither committed nor uploaded.
        reporter.trackEvent("opened", PrimitiveMap().apply { putString("screen", "home") })

        val kept = store.rows.single()
        assertEquals("opened", kept.eventData.event.type)
        // The clock fake returns Date(2_000), that is 2000 ms, and the base info holds this as
        // 2.0.
        assertEquals(PicoBaseInfo(2.0, PicoBaseInfo.Session.createWithoutEvent("s1")), kept.eventData.baseInfo)
        assertEquals(info, kept.eventData.additionalInfo)
        assertEquals(false, kept.committed)
        assertEquals(0, uploads)

        // After activation, the event kept earlier and the new event both end up committed, in the
        // order they were tracked.
        reporter.setState(AnalyticsReporter.PicoState.ACTIVE)
        reporter.trackEvent("exported")

        assertEquals(listOf("opened" to true, "exported" to true), store.rows.map { it.eventData.event.type to it.committed })
        assertEquals(2, uploads)
    }

    @Test
    fun pausedTrackingDropsKeptAndNewEvents() {
        reporter.trackEvent("opened")
        // Pausing after an event was stored empties the store, and the event tracked afterwards is
        // not stored either.
        reporter.setState(AnalyticsReporter.PicoState.PAUSED)
        reporter.trackEvent("exported")

        assertTrue(store.rows.isEmpty())
    }

    @Test
    fun eventWithoutSessionIsLoggedNotStored() {
        // A Left session leaves the base info unavailable. The reporter logs one ERROR debug event
        // carrying the error's message, and stores nothing.
        session = Either.Left(Key2(Key2.Severity.ERROR, Key2.Category.BASE_INFO, Key2.Domain.ANALYTICS, "no session"))
        reporter.trackEvent("opened")

        assertTrue(store.rows.isEmpty())
        assertEquals(DebugEvent.ErrorCategory.ERROR, logged.single().category)
        assertEquals("no session", logged.single().info.map["message"])
    }
}
