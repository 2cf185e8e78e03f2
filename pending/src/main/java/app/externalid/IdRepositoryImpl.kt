package app.externalid

import app.importer.IdService
import cipher.StringCipher
import com.dormevan.concierge.domain.entities.Id
import com.dormevan.concierge.domain.entities.Id.Predefined.Internal.IdType
import errors.ExternalIdError
import errors.Persistence
import functional.Either
import functional.collectResults
import id.manager.getPersistence
import id.manager.internalIds
import id.manager.isPersisted
import storage.IdRepository
import storage.NonBackupIdRepository
import util.StringDecoder

internal class IdRepositoryImpl(
    private val backupPersistentStorage: IdRepository,
    private val nonBackupPersistentStorage: NonBackupIdRepository,
) : IdService {
    override suspend fun getId(idType: IdType): Either<ExternalIdError, Id.Predefined.Internal> {
        return when (idType) {
            IdType.ANDROID -> {
                // The Android ID is not kept in either storage
                null
            }
            IdType.BACKUP_PERSISTENT -> {
                backupPersistentStorage.getId(idType)
            }
            IdType.NON_BACKUP_PERSISTENT -> {
                nonBackupPersistentStorage.getId(idType)
            }
        } ?: Either.Left(
            createError(
                idType.key,
                StringCipher.decode("", 143)
            )
        )
    }

    override suspend fun storeId(id: Id.Predefined.Internal): Either<ExternalIdError, Unit> {
        return when (id) {
            is Id.Predefined.Internal.AndroidId -> {
                // Android IDs are not stored; an error is returned instead
                null
            }
            is Id.Predefined.Internal.BackupPersistentId -> {
                backupPersistentStorage.storeId(id)
            }
            is Id.Predefined.Internal.NonBackupPersistentId -> {
                nonBackupPersistentStorage.storeId(id)
            }
        } ?: Either.Left(
            createError(
                id.toString(),
                StringDecoder.decode(-22, "")
            )
        )
    }

    override suspend fun syncIds(): Either<ExternalIdError, Unit> {
        val results = internalIds
            .filter { isPersisted(it) }
            .map {
                when (getPersistence(it)) {
                    Persistence.BACKUP -> backupPersistentStorage.syncId(it)
                    Persistence.NON_BACKUP -> nonBackupPersistentStorage.syncId(it)
                    Persistence.NONE -> {
                        Either.Left(
                            createError(
                                it.toString(),
                                StringCipher.decode("", 153)
                            )
                        )
                    }
                }
            }

        return collectResults(results)
    }

    private fun createError(id: String, callSite: String): ExternalIdError {
        val message =
            StringDecoder.decode(74, "") + id +
                    StringDecoder.decode(79, "") + callSite + "."
        return ExternalIdError(
            category = ExternalIdError.ErrorCategory.INTERNAL,
            field = ExternalIdError.ErrorField.ID,
            code = ExternalIdError.ErrorCode.NOT_FOUND,
            message = message,
            cause = Exception(message)
        )
    }

    companion object
}
