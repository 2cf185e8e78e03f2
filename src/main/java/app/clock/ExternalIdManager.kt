package app.clock

import ads.identity.AdvertisingInfoFetcher
import ads.identity.AppSetInfoFetcher
import ads.identity.CurrentTimeMillisSupplier
import android.content.Context
import androidx.datastore.core.DataStoreFactory
import app.externalid.ExternalIdRepository
import app.externalids.DSExternalIdStorage
import app.idmanager.ExternalIdManagerImpl
import com.dormevan.concierge.domain.entities.Id
import dispatchers.DispatcherProvider
import errors.ExternalIdError
import functional.Either
import provider.externalid.ExternalIdProviderImpl
import serialization.ExternalIdsSerializer
import java.io.File

/** Hands out the external ids, kept in storage and fetched again once they expire. */
interface ExternalIdManager {
    /** Fetches every external id that is missing or expired. */
    suspend fun warmup(): Either<ExternalIdError, Unit>

    /** Forgets the stored external ids. */
    suspend fun clear(): Either<ExternalIdError, Unit>

    suspend fun getAllIds(): Set<Id.Predefined.External>

    /** The stored id of [idType], or null while none has been fetched. */
    suspend fun getExternalId(idType: Id.Predefined.External.IdType): Either<ExternalIdError, Id.Predefined.External?>

    companion object {
        /**
         * The external ids from Google Play services, kept in the no-backup directory. Call once per
         * process: the DataStore file has one owner.
         */
        fun create(context: Context): ExternalIdManager {
            val appContext = context.applicationContext ?: context
            val dispatcherProvider = DispatcherProvider.create()
            val externalIds = DataStoreFactory.create(ExternalIdsSerializer) {
                File(appContext.noBackupFilesDir, "ids/external_ids.pb")
            }
            return ExternalIdManagerImpl(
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
        }
    }
}
