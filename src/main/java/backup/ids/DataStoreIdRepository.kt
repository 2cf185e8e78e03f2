/*
 * Reads, writes and clears the backup persistent id in a DataStore of BackupPersistentIds, behind
 * the IdRepository interface. Each public method checks the id or id type and handles only the
 * backup persistent id. Every other kind yields an Either.Left from buildFailure, with category
 * STORAGE, field ID and code UNKNOWN. Storage work runs inside runSuspendOrError or
 * runSuspendUnitOrError, so failures come back as Either values rather than exceptions. An empty
 * stored string counts as no id: reads turn it into null, and clearing writes it.
 */
package backup.ids

import cipher.StringCipher
import com.dormevan.concierge.domain.entities.CreationType
import com.dormevan.concierge.domain.entities.Id
import com.dormevan.concierge.domain.entities.Id.Predefined.Internal.IdType
import androidx.datastore.core.DataStore
import errors.ExternalIdError
import errors.ExternalIdError.ErrorCategory
import errors.ExternalIdError.ErrorCode
import errors.ExternalIdError.ErrorField
import functional.Either
import app.brimedex.BackupPersistentIds
import repository.IdRepository
import app.safecall.runSuspendOrError
import app.safecall.runSuspendUnitOrError
import datastore.firstOrDefault
import datastore.updateProto
import util.StringDecoder

class DataStoreIdRepository(
    private val backupPersistentIdDS: DataStore<BackupPersistentIds>
) : IdRepository {

    /**
     * Writes id.value into the value field of the stored proto.
     */
    private suspend fun setBackupId(id: Id.Predefined.Internal.BackupPersistentId): Either<ExternalIdError, Unit> =
        runSuspendUnitOrError(
            category = ErrorCategory.STORAGE,
            field = ErrorField.ID,
            block = {
                backupPersistentIdDS.updateProto { currentValue ->
                    currentValue.setValue(id.value)
                }
            }
        )

    /**
     * A missing id is a successful null, not an error. When nothing has been written, the default
     * instance is used, and both an unset value and "" map to null. Any found id is tagged
     * READ_FROM_FILE.
     */
    private suspend fun getBackupId(): Either<ExternalIdError, Id.Predefined.Internal.BackupPersistentId?> =
        runSuspendOrError(
            category = ErrorCategory.STORAGE,
            field = ErrorField.ID,
            block = {
                val id = backupPersistentIdDS.firstOrDefault(BackupPersistentIds.getDefaultInstance())
                if (id.hasValue() && id.value.isNotEmpty())
                    Id.Predefined.Internal.BackupPersistentId(
                        value = id.value,
                        creationType = CreationType.READ_FROM_FILE
                    )
                else
                    null
            }
        )


    /**
     * Reads before writing, so clearing a store that is already empty or unset does no write at
     * all. Clearing stores "", which getBackupId then reports as null.
     */
    private suspend fun clearBackupId(): Either<ExternalIdError, Unit> =
        runSuspendUnitOrError(
            category = ErrorCategory.STORAGE,
            field = ErrorField.ID,
            block = {
                val currentId = backupPersistentIdDS.firstOrDefault(BackupPersistentIds.getDefaultInstance())
                if (currentId.hasValue() && currentId.value.isNotEmpty()) {
                    backupPersistentIdDS.updateProto { currentValue ->
                        currentValue.setValue("")
                    }
                }
            }
        )

    // Message parts are decoded at runtime.
    private fun buildFailure(buildFailureField: String, buildFailureCallSite: String): ExternalIdError =
        run {
            // The message is built from a decoded prefix, the field, a decoded separator, the call
            // site and a final period.
            val buildFailureMessage = buildString {
                append(StringDecoder.decode(50, StringDecoder.seed().let { if (it * 4 % it == 0) "" else StringDecoder.decode(53, "") }))
                append(buildFailureField)
                append(StringDecoder.decode(-21, StringDecoder.seed().let { if (it * 2 % it != 0) StringCipher.decode("", 104) else "" }))
                append(buildFailureCallSite)
                append(".")
            }
            // The same text serves as the error message and as the message of its cause.
            ExternalIdError(
                category = ErrorCategory.STORAGE,
                field = ErrorField.ID,
                code = ErrorCode.UNKNOWN,
                message = buildFailureMessage,
                cause = Exception(buildFailureMessage),
            )
        }

    /**
     * getBackupId always returns an Either, so the elvis fallback runs only for the else branch,
     * meaning every IdType other than BACKUP_PERSISTENT_ID.
     */
    override suspend fun getId(idType: IdType): Either<ExternalIdError, Id.Predefined.Internal?> =
        when (idType) {
            IdType.BACKUP_PERSISTENT_ID -> getBackupId()
            else -> null
        } ?: Either.Left(
            buildFailure(
                idType.key,
                StringCipher.decode(StringCipher.seed().let { if (it * 3 % it == 0) "" else StringDecoder.decode(67, "") }, -9)
            )
        )

    /**
     * The when is used as a value and has no else, so it must list every Internal subtype.
     * AndroidId and NonBackupPersistentId fall to a failure that names id.toString().
     */
    override suspend fun saveId(id: Id.Predefined.Internal): Either<ExternalIdError, Unit> =
        when (id) {
            is Id.Predefined.Internal.BackupPersistentId -> setBackupId(id)
            is Id.Predefined.Internal.AndroidId,
            is Id.Predefined.Internal.NonBackupPersistentId,
            -> null

        } ?: Either.Left(
            buildFailure(
                id.toString(),
                StringDecoder.decode(91, StringDecoder.seed().let { if (it * 3 % it == 0) "" else StringDecoder.decode(39, "") })
            )
        )

    /**
     * Unlike getId and saveId, this builds the failure directly in the else branch rather than
     * through a null fallback.
     */
    override suspend fun clearId(idType: IdType): Either<ExternalIdError, Unit> =
        when (idType) {
            IdType.BACKUP_PERSISTENT_ID -> clearBackupId()
            else -> Either.Left(
                buildFailure(
                    idType.key,
                    StringCipher.decode(StringCipher.seed().let { if (it * 2 % it != 0) StringDecoder.decode(30, "") else "" }, 115)
                )
            )
        }

    companion object
}
