package app.clock

import ads.identity.AndroidIdFetcher
import ads.identity.RandomUuidSupplier
import android.content.Context
import androidx.datastore.core.DataStoreFactory
import app.externalid.IdRepositoryImpl
import app.idmanager.InternalIdManagerImpl
import backup.ids.DataStoreIdRepository
import backup.ids.PersistentIdStore
import com.dormevan.concierge.domain.entities.Id
import datastore.serializers.BackupPersistentIdsSerializer
import datastore.serializers.NonBackupPersistentIdsSerializer
import errors.ExternalIdError
import functional.Either
import provider.externalid.InternalIdProvider
import java.io.File

/** Hands out the internal ids, making and storing each one the first time it is asked for. */
interface InternalIdManager {
    /** Makes sure every internal id exists. */
    suspend fun warmup(): Either<ExternalIdError, Unit>

    /** Forgets the stored internal ids, so new ones are made. */
    suspend fun clear(): Either<ExternalIdError, Unit>

    suspend fun getAllIds(): Set<Id.Predefined.Internal>

    suspend fun getInternalId(idType: Id.Predefined.Internal.IdType): Either<ExternalIdError, Id.Predefined.Internal>

    companion object {
        /**
         * The app's internal ids: the backup persistent id in the app's files (which backups take),
         * the non-backup persistent id in the no-backup directory. Call once per process: each
         * DataStore file has one owner.
         */
        fun create(context: Context): InternalIdManager {
            val appContext = context.applicationContext ?: context
            val backupIds = DataStoreFactory.create(BackupPersistentIdsSerializer) {
                File(appContext.filesDir, "ids/backup_persistent_ids.pb")
            }
            val nonBackupIds = DataStoreFactory.create(NonBackupPersistentIdsSerializer) {
                File(appContext.noBackupFilesDir, "ids/non_backup_persistent_ids.pb")
            }
            return InternalIdManagerImpl(
                InternalIdProvider(appContext.packageName, AndroidIdFetcher(appContext), RandomUuidSupplier),
                IdRepositoryImpl(DataStoreIdRepository(backupIds), PersistentIdStore(nonBackupIds)),
            )
        }
    }
}
