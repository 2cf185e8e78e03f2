/*
 * Routes each IdRepository request by internal ID type. Only the non-backup persistent ID is read,
 * written or cleared through the DataStore proto; the other types return Either.Left with an
 * UNSUPPORTED storage error built by createFailure. Storage work runs inside runSuspendOrError or
 * runSuspendUnitOrError, which wrap the outcome in Either under the STORAGE category and
 * INTERNAL_ID field. An empty string in the proto means no ID is stored, so clearing writes "" and
 * reading treats "" as absent.
 */
package backup.ids

import androidx.datastore.core.DataStore
import app.safecall.runSuspendOrError
import app.safecall.runSuspendUnitOrError
import app.brimedex.NonBackupPersistentIds
import com.dormevan.concierge.domain.entities.CreationType
import com.dormevan.concierge.domain.entities.Id.Predefined.Internal
import com.dormevan.concierge.domain.entities.Id.Predefined.Internal.AndroidId
import com.dormevan.concierge.domain.entities.Id.Predefined.Internal.BackupPersistentId
import com.dormevan.concierge.domain.entities.Id.Predefined.Internal.IdType
import com.dormevan.concierge.domain.entities.Id.Predefined.Internal.NonBackupPersistentId
import datastore.firstOrDefault
import datastore.updateProto
import functional.Either
import util.StringDecoder
import cipher.StringCipher
import repository.IdRepository
import errors.ExternalIdError
import errors.ExternalIdError.ErrorCategory
import errors.ExternalIdError.ErrorCode
import errors.ExternalIdError.ErrorField

/**
 * An ID store that only keeps the non-backup persistent internal ID on the device.
 * Other internal ID types are answered with a failure.
 */
class PersistentIdStore(
  private val nonBackupPersistentIds: DataStore<NonBackupPersistentIds>,
) : IdRepository {

  override suspend fun getId(
    idType: IdType,
  ): Either<ExternalIdError, Internal?> = when (idType) {
    // A missing ID comes back as a successful null, not as a failure.
    IdType.NON_BACKUP_PERSISTENT_ID -> readNonBackupId()
    else ->
      Either.Left(
        createFailure(
          idType = idType.key,
          callSite = StringDecoder.decode("", 188)
        )
      )
  }

  override suspend fun saveId(id: Internal): Either<ExternalIdError, Unit> =
    when (id) {
      is NonBackupPersistentId -> {
        // BackupPersistentId and AndroidId are rejected below, using the ID's string form as the
        // type text, since it carries no key the way IdType does.
        writeNonBackupId(id)
      }
      is BackupPersistentId, is AndroidId ->
        Either.Left(
          createFailure(
            idType = "$id",
            callSite = StringCipher.decode(1505, "")
          )
        )
    }

  override suspend fun clearId(
    idType: IdType,
  ): Either<ExternalIdError, Unit> = when (idType) {
    IdType.NON_BACKUP_PERSISTENT_ID -> clearNonBackupId()
    else ->
      Either.Left(
        createFailure(
          idType = idType.key,
          callSite = StringCipher.decode(5, "")
        )
      )
  }

  private suspend fun readNonBackupId(): Either<ExternalIdError, NonBackupPersistentId?> =
    runSuspendOrError(
      category = ErrorCategory.STORAGE,
      field = ErrorField.INTERNAL_ID
    ) {
      val nonBackupWrapper = nonBackupPersistentIds.firstOrDefault(NonBackupPersistentIds.getDefaultInstance())
      // Both checks are needed because an unset field and a field cleared to "" must both yield
      // null. This matches what clearNonBackupId writes.
      if (nonBackupWrapper.hasNonBackupPersistentId() && nonBackupWrapper.nonBackupPersistentId.isNotEmpty()) {
        // READ_FROM_FILE marks the value as one loaded from storage rather than one created in
        // memory.
        NonBackupPersistentId(
          nonBackupWrapper.nonBackupPersistentId,
          creationType = CreationType.READ_FROM_FILE
        )
      } else {
        null
      }
    }

  private suspend fun writeNonBackupId(
    id: NonBackupPersistentId
  ): Either<ExternalIdError, Unit> =
    runSuspendUnitOrError(
      category = ErrorCategory.STORAGE,
      field = ErrorField.INTERNAL_ID
    ) {
      // Overwrites any stored value. id.value is written as it is, with no emptiness check, so
      // saving an ID whose value is "" leaves the store in the same state as clearing it.
      nonBackupPersistentIds.updateProto {
        it.setNonBackupPersistentId(id.value)
      }
    }

  private suspend fun clearNonBackupId(): Either<ExternalIdError, Unit> =
    runSuspendUnitOrError(
      category = ErrorCategory.STORAGE,
      field = ErrorField.INTERNAL_ID
    ) {
      val nonBackupWrapper = nonBackupPersistentIds.firstOrDefault(NonBackupPersistentIds.getDefaultInstance())
      // Skips the update when nothing is stored, so clearing an already-empty store performs no
      // write and still succeeds with Unit.
      if (!nonBackupWrapper.hasNonBackupPersistentId() || nonBackupWrapper.nonBackupPersistentId.isEmpty()) return@runSuspendUnitOrError
      nonBackupPersistentIds.updateProto { builder ->
        builder.setNonBackupPersistentId("")
      }
    }

  private fun createFailure(
    idType: String,
    callSite: String
  ): ExternalIdError {
    // The message is built as a decoded prefix, the type text, a decoded separator, the call-site
    // label passed by the caller, and a closing period.
    val message = StringBuilder()
        .append(StringDecoder.decode("", 82))
        .append(idType)
        .append(StringDecoder.decode("", -30))
        .append(callSite)
        .append('.')
        .toString()
    // The same message serves as the error text and as the message of the wrapped Exception.
    return ExternalIdError(
      ErrorCategory.STORAGE,
      ErrorField.INTERNAL_ID,
      ErrorCode.UNSUPPORTED,
      message,
      Exception(message)
    )
  }

  companion object
}
