package repository

import com.dormevan.concierge.domain.entities.Id
import errors.ExternalIdError
import functional.Either

/** A store of internal ids; each store keeps some id types and refuses the others. */
interface IdRepository {
    /** The stored id of [idType], or null when none is stored. */
    suspend fun getId(idType: Id.Predefined.Internal.IdType): Either<ExternalIdError, Id.Predefined.Internal?>

    suspend fun saveId(id: Id.Predefined.Internal): Either<ExternalIdError, Unit>

    suspend fun clearId(idType: Id.Predefined.Internal.IdType): Either<ExternalIdError, Unit>
}
