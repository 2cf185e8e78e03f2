package app.brimedex

import ads.identity.AdvertisingInfoFetcher
import ads.identity.AndroidIdFetcher
import ads.identity.AppSetInfoFetcher
import ads.identity.CurrentTimeMillisSupplier
import ads.identity.CustomIdSource
import ads.identity.RandomUuidSupplier
import android.content.Context
import androidx.datastore.core.DataStoreFactory
import app.externalid.ExternalIdRepository
import app.externalid.IdRepositoryImpl
import app.externalids.DSExternalIdStorage
import app.idmanager.CustomIdManager
import app.idmanager.ExternalIdManagerImpl
import app.idmanager.InternalIdManagerImpl
import backup.ids.DataStoreIdRepository
import backup.ids.PersistentIdStore
import com.dormevan.concierge.domain.entities.Id
import datastore.serializers.BackupPersistentIdsSerializer
import datastore.serializers.NonBackupPersistentIdsSerializer
import dispatchers.DispatcherProvider
import errors.ExternalIdError
import functional.Either
import id.manager.IdManager
import provider.externalid.ExternalIdProviderImpl
import provider.externalid.InternalIdProvider
import serialization.ExternalIdsSerializer
import java.io.File

/** The app's identifiers: the internal and external ids of the user and device, and custom ones. */
interface Concierge {
    /** The stored external id of [idType]; null until it has been fetched once. */
    suspend fun getExternalId(idType: Id.Predefined.External.IdType): Either<ExternalIdError, Id.Predefined.External?>

    suspend fun getInternalId(idType: Id.Predefined.Internal.IdType): Either<ExternalIdError, Id.Predefined.Internal>

    /** The custom id called [name] of the registered sources. */
    suspend fun getCustomId(name: String): Either<ExternalIdError, Id.CustomId>

    suspend fun getAllIds(): Set<Id>

    /** Forgets the stored internal and external ids, so new ones are made. */
    suspend fun resetUserIds(): Either<ExternalIdError, Unit>

    /** Registers a source of custom ids. */
    fun setProvider(provider: CustomIdSource)

    companion object {
        /**
         * Builds the ids of this app: the backup persistent id in the app's files (which backups
         * take), the non-backup persistent id and the external ids in the no-backup directory.
         * Call once per process: each DataStore file has one owner.
         */
        fun create(context: Context): Concierge {
            val appContext = context.applicationContext ?: context
            val dispatcherProvider = DispatcherProvider.create()
            val backupIds = DataStoreFactory.create(BackupPersistentIdsSerializer) {
                File(appContext.filesDir, "ids/backup_persistent_ids.pb")
            }
            val nonBackupIds = DataStoreFactory.create(NonBackupPersistentIdsSerializer) {
                File(appContext.noBackupFilesDir, "ids/non_backup_persistent_ids.pb")
            }
            val externalIds = DataStoreFactory.create(ExternalIdsSerializer) {
                File(appContext.noBackupFilesDir, "ids/external_ids.pb")
            }
            val internalIdManager = InternalIdManagerImpl(
                InternalIdProvider(appContext.packageName, AndroidIdFetcher(appContext), RandomUuidSupplier),
                IdRepositoryImpl(DataStoreIdRepository(backupIds), PersistentIdStore(nonBackupIds)),
            )
            val externalIdManager = ExternalIdManagerImpl(
                ExternalIdProviderImpl(
                    AdvertisingInfoFetcher(appContext),
                    AppSetInfoFetcher(appContext),
                    CurrentTimeMillisSupplier,
                    dispatcherProvider,
                ),
                ExternalIdRepository(DSExternalIdStorage(externalIds)),
                CurrentTimeMillisSupplier,
                dispatcherProvider,
            )
            return IdManager(internalIdManager, externalIdManager, CustomIdManager())
        }
    }
}
