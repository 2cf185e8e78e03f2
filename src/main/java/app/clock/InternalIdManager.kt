package app.clock

import com.dormevan.concierge.domain.entities.Id
import errors.ExternalIdError
import functional.Either

/** Hands out the internal ids, making and storing each one the first time it is asked for. */
interface InternalIdManager {
    /** Makes sure every internal id exists. */
    suspend fun warmup(): Either<ExternalIdError, Unit>

    /** Forgets the stored internal ids, so new ones are made. */
    suspend fun clear(): Either<ExternalIdError, Unit>

    suspend fun getAllIds(): Set<Id.Predefined.Internal>

    suspend fun getInternalId(idType: Id.Predefined.Internal.IdType): Either<ExternalIdError, Id.Predefined.Internal>
}
