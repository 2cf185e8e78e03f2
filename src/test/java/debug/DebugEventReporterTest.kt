/*
 * Tests the debug event reporter against a real event store backed by an in-memory DAO. A settable
 * clock, counting ids and an actor that handles each message at once on the calling thread make
 * every result predictable. Logged events are completed with ids, timestamps and extra info,
 * stored, and read back oldest first. A full store trims its oldest rows, and saved events are
 * removed. A traced operation logs its duration when it fails.
 */
package debug

import app.serialization2.PrimitiveMap
import app.storage.debugevent.DebugEventDao
import app.storage.debugevent.DebugEventStore
import com.dormevan.spidersense.data.storageManager.entities.CompleteDebugEventEntity
import com.dormevan.spidersense.domain.entities.AnalyticsEvent
import com.dormevan.spidersense.domain.entities.CompleteDebugEvent
import concurrency.ActorFactory
import core.coroutines.Actor
import events.DebugEvent
import functional.Either
import kotlinx.coroutines.runBlocking
import logging.LogEvent
import org.junit.Assert.assertEquals
import org.junit.Test

class DebugEventReporterTest {

    /** Keeps the rows in memory, oldest first, as the database would. */
    private class MemoryDao : DebugEventDao {
        val rows = mutableListOf<CompleteDebugEventEntity>()
        /**
         * The new row count serves as the inserted row's id.
         */
        override suspend fun insert(event: CompleteDebugEventEntity): Long { rows += event; return rows.size.toLong() }
        /**
         * Sorting by storedAt on each read gives oldest-first batches, whatever the insert order.
         */
        override suspend fun getBatch(batchSize: Long) = rows.sortedBy { it.storedAt }.take(batchSize.toInt())
        override suspend fun deleteByIds(eventIds: Collection<String>): Int {
            val before = rows.size; rows.removeAll { it.id in eventIds }; return before - rows.size
        }
        override suspend fun count() = rows.size.toLong()
        /**
         * The eventsNum earliest rows by storedAt are removed through deleteByIds, which returns
         * how many went.
         */
        override suspend fun deleteOldest(eventsNum: Long): Int {
            val oldest = rows.sortedBy { it.storedAt }.take(eventsNum.toInt()).map { it.id }.toSet()
            return deleteByIds(oldest)
        }
    }

    private val device = AnalyticsEvent.DeviceInfo("1.0", 7, "model", "15", "en_US", "US")
    private var clock = 0.0
    private var ids = 0
    private val dao = MemoryDao()
    /**
     * A limit of 3 rows, with 2 cleared when full, produces the trimming traced in the second
     * test.
     */
    private val store = DebugEventStore(dao, maxEvents = 3, onFullClearedEventsNum = 2, timestampProvider = { clock })
    private val reporter = DebugEventReporter(
        idProvider = { "id${ids++}" },
        timestampProvider = { clock },
        deviceInfoProvider = object : DeviceInfoProvider {
            override val deviceInfo: Either<LogEvent, AnalyticsEvent.DeviceInfo> = Either.Right(device)
        },
        eventConverter = CompleteDebugEvent::create,
        eventDeposit = store,
        localLogger = {},
        actorFactory = ActorFactory { process ->
            object : Actor<DebugEventReporter.DebugMessage> {
                // send blocks until the message has been processed, so each log call has stored
                // its event before it returns.
                override fun send(message: DebugEventReporter.DebugMessage) = runBlocking { process(message) }
                override fun start() {}
            }
        },
    )

    /**
     * Reads up to size events, oldest first; the cast fails the test on a Left.
     */
    private fun batch(size: Long = 10): List<CompleteDebugEvent> = runBlocking {
        (store.getEventBatch(size) as Either.Right).value
    }

    @Test
    fun loggedEventsAreCompletedStoredAndReadBackOldestFirst() {
        reporter.setInfoProvider { PrimitiveMap().apply { putString("user", "u1") } }
        clock = 1.0
        reporter.log(DebugEvent(listOf("setup"), DebugEvent.ErrorCategory.WARNING, "slow", "E1",
            PrimitiveMap().apply { putNumber("tries", 2) }))
        // Starting a flow with logEvent adds a start category after the event's own, as the second
        // event's categories show.
        reporter.eventFlow().logEvent(DebugEvent(listOf("fetch")), "f1")

        val events = batch()
        assertEquals(listOf("id0", "id1"), events.map { it.id })
        val first = events[0]
        assertEquals(listOf("setup"), first.categories)
        assertEquals("slow", first.description)
        assertEquals("E1", first.errorCode)
        assertEquals(1.0, first.createdAt, 0.0)
        // The info merges the event's own values with those of the info provider set above.
        assertEquals(2, first.info["tries"])
        assertEquals("u1", first.info["user"])
        assertEquals(listOf("fetch", "start"), events[1].categories)
    }

    @Test
    fun aFullStoreDropsItsOldestEventsAndUploadedEventsAreRemoved() {
        // The fourth event overflows the limit of 3, so the two oldest, id0 and id1, are dropped,
        // leaving id2 and id3.
        repeat(4) { reporter.log(DebugEvent(listOf("e$it"))) }
        assertEquals(listOf("id2", "id3"), batch().map { it.id })

        // Saving the oldest event removes it from the store, leaving only id3 and a count of 1.
        runBlocking { store.saveEvents(batch(1)) }
        assertEquals(listOf("id3"), batch().map { it.id })
        assertEquals(1L, store.eventCount.value)
    }

    @Test
    fun aTracedOperationIsLoggedWithItsDurationWhenItEnds() {
        val flow = reporter.eventFlow()
        val handle = flow.logWithHandle(DebugEvent(listOf("upload")), "u")
        // Five clock units pass between the start and the failure; they become the logged duration
        // of 5.0.
        clock += 5.0
        handle.fail()

        val failed = batch().last()
        // Failing the handle appends a failure category after the original one.
        assertEquals(listOf("upload", "failure"), failed.categories)
        assertEquals(5.0, failed.info["duration"] as Double, 0.0)
    }
}
