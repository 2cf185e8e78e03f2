/*
 * Supplies internal identifiers on request: provideId moves to the Default dispatcher and picks
 * one of three computations by id type. The SSAID lookup produces the AndroidId, and that result
 * in turn feeds the backup persistent id; the non-backup id comes only from the random-id
 * function. Failures are returned as a Left ExternalIdError with the ID_PROVIDER, INTERNAL_ID and
 * COMPUTATION_FAILED values, not thrown. Persistent ids built here are marked JUST_GENERATED.
 */
package provider.externalid

import com.dormevan.concierge.domain.entities.CreationType
import com.dormevan.concierge.domain.entities.Id
import errors.ExternalIdError
import functional.Either
import functional.runCatching
import ads.identity.IdProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.StringDecoder
import text.StringTable

/**
 * The SSAID and random-id sources are passed in as functions and called afresh on every request,
 * since the class keeps no field that caches a computed id.
 */
class InternalIdProvider (
    private val appPackage: String,
    private val getSSAID: () -> String?,
    private val getRandomId: () -> String
): IdProvider {

    /*
        BackupPersistentId is created from the Android ID (if it can be computed) followed by the
        app package. If not, a random identifier is generated.
        Note that computeAndroidId relies on the SSAID.
     */
    private fun computeBackupPersistentId(): Either<ExternalIdError, Id.Predefined.Internal.BackupPersistentId> {
        // Any Left from computeAndroidId, whether the SSAID call threw or returned null, leads to
        // the random fallback, and that Android id error is dropped rather than passed on.
        return when (val idComputed = computeAndroidId()) {
            is Either.Right -> {
                // The two strings are joined with no separator: an SSAID of "abc" and a package of
                // "com.x" give "abccom.x".
                Either.Right(Id.Predefined.Internal.BackupPersistentId(idComputed.value.value + appPackage, CreationType.JUST_GENERATED))
            }
            is Either.Left -> {
                // Only a failure from getRandomId or the BackupPersistentId constructor reaches
                // the Left branch, where the caught value is kept as the error's cause.
                when (val result = functional.runCatching {
                    Id.Predefined.Internal.BackupPersistentId(getRandomId(), CreationType.JUST_GENERATED)
                }) {
                    is Either.Left -> Either.Left(
                        ExternalIdError(
                            ExternalIdError.ErrorCategory.ID_PROVIDER,
                            ExternalIdError.ErrorField.INTERNAL_ID,
                            ExternalIdError.ErrorCode.COMPUTATION_FAILED,
                            StringTable.decode(5, ""),
                            result.value
                        )
                    )
                    is Either.Right -> result
                }
            }
        }
    }

    /**
     * This id does not depend on the SSAID, so it succeeds whenever getRandomId and the
     * constructor complete normally.
     */
    private fun computeNonBackupPersistentId(): Either<ExternalIdError, Id.Predefined.Internal.NonBackupPersistentId> {
        return when (val result = functional.runCatching {
            Id.Predefined.Internal.NonBackupPersistentId(getRandomId(), CreationType.JUST_GENERATED)
        }) {
            is Either.Left -> Either.Left(
                ExternalIdError(
                            ExternalIdError.ErrorCategory.ID_PROVIDER,
                            ExternalIdError.ErrorField.INTERNAL_ID,
                            ExternalIdError.ErrorCode.COMPUTATION_FAILED,
                            StringDecoder.decode("", 11),
                            result.value
                )
            )
            is Either.Right -> result
        }

    }

    private fun computeAndroidId(): Either<ExternalIdError, Id.Predefined.Internal.AndroidId> {
        // The SSAID is checked in two stages: first a thrown failure becomes a Left, then a null
        // value becomes a separate Left. Both carry the same error code, so only the message and
        // the cause tell them apart.
        val ssaidResult: Either<ExternalIdError, String?> = when (val result = functional.runCatching {
            getSSAID()
        }) {
            is Either.Left -> Either.Left(
                ExternalIdError(ExternalIdError.ErrorCategory.ID_PROVIDER, ExternalIdError.ErrorField.INTERNAL_ID, ExternalIdError.ErrorCode.COMPUTATION_FAILED, StringTable.decode(75, ""), result.value)
            )
            is Either.Right -> result
        }
        return when (ssaidResult) {
            is Either.Left -> ssaidResult
            is Either.Right -> {
                val returnedValue = ssaidResult.value
                if (returnedValue == null) {
                    // A missing SSAID is reported as an error with its own cause
                    Either.Left(
                        ExternalIdError(
                            ExternalIdError.ErrorCategory.ID_PROVIDER,
                            ExternalIdError.ErrorField.INTERNAL_ID,
                            ExternalIdError.ErrorCode.COMPUTATION_FAILED,
                            StringTable.decode(26, ""),
                            Throwable(StringTable.decode(-1, ""))
                        )
                    )
                } else {
                    // Any non-null value is wrapped as the AndroidId without further checks.
                    Either.Right(Id.Predefined.Internal.AndroidId(returnedValue))
                }
            }
        }
    }

    /**
     * The supplied functions run on Dispatchers.Default instead of the caller's dispatcher.
     * Because the when is used as a value, it must cover every IdType.
     */
    override suspend fun provideId(idType: Id.Predefined.Internal.IdType): Either<ExternalIdError, Id.Predefined.Internal> = withContext(Dispatchers.Default) {
        when(idType) {
            Id.Predefined.Internal.IdType.ANDROID_ID -> computeAndroidId()
            Id.Predefined.Internal.IdType.BACKUP_PERSISTENT_ID -> computeBackupPersistentId()
            Id.Predefined.Internal.IdType.NON_BACKUP_PERSISTENT_ID -> computeNonBackupPersistentId()
        }
    }

    companion object
}
