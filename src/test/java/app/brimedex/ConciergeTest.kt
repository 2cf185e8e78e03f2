/*
 * Checks that the concierge's backup persistent id is stable. Two look-ups return the same value,
 * the second reports that it was read from file, and the value matches the protobuf stored under
 * the app's files directory. The logger fake drops every debug event.
 */
package app.brimedex

import app.proto.AnalyticsLogger
import app.serialization2.PrimitiveMap
import com.dormevan.concierge.domain.entities.CreationType
import com.dormevan.concierge.domain.entities.Id
import events.DebugEvent
import events.EventFlow
import functional.Either
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sink.EventSink
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ConciergeTest {

    private val logger = object : AnalyticsLogger {
        override fun log(debugEvent: DebugEvent) {}
        override fun setInfoProvider(infoProvider: suspend () -> PrimitiveMap?) {}
        override fun eventFlow(): EventFlow = EventFlow.create(::log, EventSink.createTimestamped { 0.0 })
    }

    @Test
    fun aPersistentIdIsMadeOnceStoredAndReadBackTheSame() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val concierge = Concierge.create(context, logger)

        // Both look-ups must succeed, since a Left fails the cast, and each must yield a backup
        // persistent id.
        val made = (concierge.getInternalId(Id.Predefined.Internal.IdType.BACKUP_PERSISTENT_ID) as Either.Right).value
            as Id.Predefined.Internal.BackupPersistentId
        val again = (concierge.getInternalId(Id.Predefined.Internal.IdType.BACKUP_PERSISTENT_ID) as Either.Right).value
            as Id.Predefined.Internal.BackupPersistentId

        // The start-up warm-up may have made the id first; either way the second look-up reads it back.
        assertEquals(CreationType.READ_FROM_FILE, again.creationType)
        assertEquals(made.value, again.value)
        // Parses the id file directly, so the check covers what is on disk as well as what the
        // concierge returns.
        val onDisk = File(context.filesDir, "ids/backup_persistent_ids.pb").inputStream().use { BackupPersistentIds.parseFrom(it) }
        assertEquals(made.value, onDisk.value)
    }
}
