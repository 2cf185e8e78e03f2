/*
 * Routes internal IDs to one of two IdRepository stores based on each ID's type. The Android ID is
 * never sent to either store, so it ends in an error. Any null outcome from the type dispatch
 * becomes an Either.Left built by createError. clearIds walks every persisted internal ID, clears
 * it in the store chosen by its persistence, and folds the per-ID results into a single Either.
 */
package app.externalid

import app.importer.IdService
import cipher.StringCipher
import com.dormevan.concierge.domain.entities.Id
import com.dormevan.concierge.domain.entities.Id.Predefined.Internal.IdType
import errors.ExternalIdError
import model.Persistence
import functional.Either
import functional.collectResults
import id.manager.getPersistence
import id.manager.getInternalIds
import id.manager.isPersisted
import repository.IdRepository
import util.StringDecoder

internal class IdRepositoryImpl(
    private val backupPersistentStorage: IdRepository,
    private val nonBackupPersistentStorage: IdRepository,
) : IdService {
    /**
     * The elvis operator applies to the whole when expression. A null result, such as the one for
     * ANDROID_ID, becomes a NOT_FOUND error keyed by idType.key.
     */
    override suspend fun getId(idType: IdType): Either<ExternalIdError, Id.Predefined.Internal?> {
        return when (idType) {
            IdType.ANDROID_ID -> {
                // The Android ID is not kept in either storage
                null
            }
            IdType.BACKUP_PERSISTENT_ID -> {
                backupPersistentStorage.getId(idType)
            }
            IdType.NON_BACKUP_PERSISTENT_ID -> {
                nonBackupPersistentStorage.getId(idType)
            }
        } ?: Either.Left(
            createError(
                idType.key,
                StringCipher.decode("", 143)
            )
        )
    }

    /**
     * Works like getId, except the error text carries id.toString() rather than a type key.
     */
    override suspend fun storeId(id: Id.Predefined.Internal): Either<ExternalIdError, Unit> {
        return when (id) {
            is Id.Predefined.Internal.AndroidId -> {
                // Android IDs are not stored; an error is returned instead
                null
            }
            is Id.Predefined.Internal.BackupPersistentId -> {
                backupPersistentStorage.saveId(id)
            }
            is Id.Predefined.Internal.NonBackupPersistentId -> {
                nonBackupPersistentStorage.saveId(id)
            }
        } ?: Either.Left(
            createError(
                id.toString(),
                StringDecoder.decode(-22, "")
            )
        )
    }

    override suspend fun clearIds(): Either<ExternalIdError, Unit> {
        // IDs that isPersisted rejects are skipped entirely, so they produce neither a clear call
        // nor an error.
        val results = getInternalIds()
            .filter { isPersisted(it) }
            .map {
                when (getPersistence(it)) {
                    Persistence.BACKUP -> backupPersistentStorage.clearId(it)
                    Persistence.NON_BACKUP -> nonBackupPersistentStorage.clearId(it)
                    // This branch only runs when getPersistence returns NONE for an ID that
                    // isPersisted accepted. Instead of being skipped, it is reported as an error.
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

        // All per-ID results are combined here, so one Either is returned for the whole clear.
        return results.collectResults()
    }

    /**
     * Builds the message from decoded fragments around id and callSite, ending with a period. The
     * same text is used both as the message and as the wrapped Exception. Every error built here
     * has category INTERNAL and code NOT_FOUND.
     */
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
