package app.clock

import com.dormevan.concierge.domain.entities.Id
import errors.ExternalIdError
import functional.Either

/** Hands out the external ids, kept in storage and fetched again once they expire. */
interface ExternalIdManager {
    /** Fetches every external id that is missing or expired. */
    suspend fun warmup(): Either<ExternalIdError, Unit>

    /** Forgets the stored external ids. */
    suspend fun clear(): Either<ExternalIdError, Unit>

    suspend fun getAllIds(): Set<Id.Predefined.External>

    /** The stored id of [idType], or null while none has been fetched. */
    suspend fun getExternalId(idType: Id.Predefined.External.IdType): Either<ExternalIdError, Id.Predefined.External?>
}
