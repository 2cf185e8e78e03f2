/*
 * Checks the app's event client when a send fails as offline. Sending a mapped packet directly is
 * expected to give an IoError. A periodic upload round over the same event, once stored, is then
 * expected to back off while the event stays stored. An in-memory EventStore behind
 * PicoEventStorage keeps its rows in a list that the test inspects at the end.
 */
package network

import app.analytics2.EventRecord
import app.pico.dao.EventStore
import app.serialization2.PrimitiveMap
import app.startup.AnalyticsReporter
import com.dormevan.networking.NetworkError
import com.dormevan.pico.data.repository.internal.entity.picoEvent.EventEntity
import com.dormevan.pico.domain.entities.PicoEvent
import com.dormevan.pico.domain.entities.additionalInfo.pico.EventAdditionalInfo
import com.dormevan.pico.domain.internal.PicoBaseInfo
import com.dormevan.pico.domain.uploader.internal.network.entities.PicoNetworkPacket
import com.prinovo.app.motion.AppServices
import daemon.PeriodicDaemon
import event.storage.PicoEventStorage
import functional.Either
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pico.mapper.PicoEventMapper
import text.PeriodicUploadTask
import text.UploadDelayProvider
import uploader.PacketEventSender

@RunWith(RobolectricTestRunner::class)
class PicoClientTest {

    /**
     * Fixed app, device, install and user details that the event record built below carries.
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

    private val rows = mutableListOf<EventEntity>()
    /**
     * fetchEvents takes up to maxEvents rows from the front of the list, and flush empties it like
     * clear; the 10 is the storage's batch limit, more than the single event stored here.
     */
    private val storage = PicoEventStorage(object : EventStore {
        override suspend fun insertEvent(event: EventEntity) { rows += event }
        override suspend fun removeEvents(eventIds: Collection<String>) { rows.removeAll { it.id in eventIds } }
        override suspend fun clear() { rows.clear() }
        override suspend fun fetchEvents(maxEvents: Int) = rows.take(maxEvents)
        override suspend fun flush() { rows.clear() }
    }, 10)

    @Test
    fun trackedEventUploadFailsOfflineAndTheEventIsKeptForAnotherTry() = runBlocking {
        val record = EventRecord(PicoEvent.createEvent("exported", PrimitiveMap().apply { putString("format", "gif") }),
            PicoBaseInfo(10.0, PicoBaseInfo.Session.createWithoutEvent("s1")), info, emptyMap())
        val client = AppServices.eventClient()

        // The record is mapped with request time 20.0 and sent in one packet; the test expects a
        // Left whose error is a NetworkError.IoError.
        val sent = client.sendNetworkPacket(PicoNetworkPacket(0, 10.0, listOf(PicoEventMapper().convert(record, 20.0))))
        assertTrue((sent as Either.Left).error is NetworkError.IoError)

        storage.setState(AnalyticsReporter.PicoState.ACTIVE)
        storage.storeEvent(record)
        // One upload round with its clock fixed at 20.0: the failed send is expected to give a
        // Delay step with the Backoff condition, and the last assertion shows the event was not
        // removed from the store.
        val round = PeriodicUploadTask<Any?>(storage, { 20.0 }, PacketEventSender(client), PicoEventMapper()).next()
        assertEquals(UploadDelayProvider.DelayCondition.Backoff, (round as PeriodicDaemon.Step.Delay).value)
        assertEquals(listOf("exported"), rows.map { it.eventData.event.type })
    }
}
