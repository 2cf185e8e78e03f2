package app.brimedex

import com.dormevan.concierge.domain.entities.CreationType
import com.dormevan.concierge.domain.entities.Id
import functional.Either
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ConciergeTest {

    @Test
    fun aPersistentIdIsMadeOnceStoredAndReadBackTheSame() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val concierge = Concierge.create(context)

        val made = (concierge.getInternalId(Id.Predefined.Internal.IdType.BACKUP_PERSISTENT_ID) as Either.Right).value
            as Id.Predefined.Internal.BackupPersistentId
        val again = (concierge.getInternalId(Id.Predefined.Internal.IdType.BACKUP_PERSISTENT_ID) as Either.Right).value
            as Id.Predefined.Internal.BackupPersistentId

        assertEquals(CreationType.JUST_GENERATED, made.creationType)
        assertEquals(CreationType.READ_FROM_FILE, again.creationType)
        assertEquals(made.value, again.value)
        val onDisk = File(context.filesDir, "ids/backup_persistent_ids.pb").inputStream().use { BackupPersistentIds.parseFrom(it) }
        assertEquals(made.value, onDisk.value)
    }
}
