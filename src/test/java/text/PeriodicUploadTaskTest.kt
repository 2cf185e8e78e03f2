/*
 * Checks rounds of PeriodicUploadTask over an in-memory store, and the delays that
 * UploadDelayProvider picks. Each next() fetches up to the storage's batch size of 2 and maps the
 * events with the fixed request time 50.0. It hands them to a fake sender whose answer the test
 * sets. The returned step carries a delay condition, or Reset when nothing is stored. Sent and
 * rejected events are removed from the store, while retryable ones stay.
 */
package text

import app.analytics2.EventRecord
import app.pico.dao.EventStore
import app.serialization2.PrimitiveMap
import app.startup.AnalyticsReporter
import com.dormevan.pico.data.repository.internal.entity.picoEvent.EventEntity
import com.dormevan.pico.domain.entities.PicoEvent
import com.dormevan.pico.domain.entities.additionalInfo.pico.EventAdditionalInfo
import com.dormevan.pico.domain.entities.network.PicoNetworkEvent
import com.dormevan.pico.domain.internal.PicoBaseInfo
import daemon.PeriodicDaemon
import event.storage.PicoEventStorage
import functional.Either
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import pico.mapper.PicoEventMapper
import time.util.DelayProvider
import time.util.createSimpleExponential
import uploader.NetworkEventSender

class PeriodicUploadTaskTest {

    /**
     * Keeps rows in insertion order, and fetchEvents takes from the front, so the oldest events go
     * first.
     */
    private class MemoryEventStore : EventStore {
        val rows = mutableListOf<EventEntity>()
        override suspend fun insertEvent(event: EventEntity) { rows += event }
        override suspend fun removeEvents(eventIds: Collection<String>) { rows.removeAll { it.id in eventIds } }
        override suspend fun clear() { rows.clear() }
        override suspend fun fetchEvents(maxEvents: Int) = rows.take(maxEvents)
        override suspend fun flush() { rows.clear() }
    }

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

    private val store = MemoryEventStore()
    private val storage = PicoEventStorage(store, 2)
    private val sent = mutableListOf<List<PicoNetworkEvent>>()
    /**
     * The sender's reply to every upload; tests change it between rounds.
     */
    private var answer: Either<NetworkEventSender.UploadError, Unit> = Either.Right(Unit)

    private val task = PeriodicUploadTask<Any?>(storage, { 50.0 }, object : NetworkEventSender {
        override suspend fun upload(events: List<PicoNetworkEvent>): Either<NetworkEventSender.UploadError, Unit> {
            sent += events
            return answer
        }
    }, PicoEventMapper())

    /**
     * Stores one event per type name, all in session s1 at time 10.0, after making the storage
     * ACTIVE.
     */
    private fun store(vararg types: String) = runBlocking {
        storage.setState(AnalyticsReporter.PicoState.ACTIVE)
        types.forEach { type ->
            storage.storeEvent(EventRecord(PicoEvent.createEvent(type, PrimitiveMap()),
                PicoBaseInfo(10.0, PicoBaseInfo.Session.createWithoutEvent("s1")), info, emptyMap()))
        }
    }

    private fun condition(step: PeriodicDaemon.Step<UploadDelayProvider.DelayCondition>) =
        (step as PeriodicDaemon.Step.Delay).value

    @Test
    fun storedEventsAreSentInBatchesAndDroppedOnceSent() = runBlocking {
        store("a", "b", "c")

        // With three stored, the first batch holds a and b, each stamped 50.0, and only c is left.
        assertEquals(UploadDelayProvider.DelayCondition.Sent, condition(task.next()))
        assertEquals(listOf("a", "b"), sent.single().map { it.type })
        assertEquals(50.0, sent.single().first().requestTimestamp, 0.0)
        assertEquals(listOf("c"), store.rows.map { it.eventData.event.type })

        assertEquals(UploadDelayProvider.DelayCondition.Sent, condition(task.next()))
        // A third round finds the store empty and gives Reset instead of a Delay.
        assertSame(PeriodicDaemon.Step.Reset, task.next())
        assertTrue(store.rows.isEmpty())
    }

    @Test
    fun failedUploadsKeepRetryableEventsAndDropRejectedOnes() = runBlocking {
        store("a")
        answer = Either.Left(NetworkEventSender.UploadError.Retryable)
        // A Retryable error gives Backoff and keeps the event; after that, an Unrecoverable one
        // drops the event and counts as Sent.
        assertEquals(UploadDelayProvider.DelayCondition.Backoff, condition(task.next()))
        assertEquals(1, store.rows.size)

        answer = Either.Left(NetworkEventSender.UploadError.Unrecoverable)
        assertEquals(UploadDelayProvider.DelayCondition.Sent, condition(task.next()))
        assertTrue(store.rows.isEmpty())
    }

    @Test
    fun backoffGrowsUntilAnUploadGoesThrough() {
        // The exponential delays start at 10 and double each time, 10, 20, 40, so the third
        // argument of 100 is never reached; 1_000 is the wait after a send.
        val delays = UploadDelayProvider(1_000, DelayProvider.createSimpleExponential(10, 2.0, 100))
        val backoff = UploadDelayProvider.DelayCondition.Backoff
        assertEquals(listOf(10L, 20L, 40L), List(3) { delays.delayFor(backoff) })
        assertEquals(1_000L, delays.delayFor(UploadDelayProvider.DelayCondition.Sent))
        // A Sent condition restarts the backoff, so the next Backoff waits 10 again.
        assertEquals(10L, delays.delayFor(backoff))
    }
}
