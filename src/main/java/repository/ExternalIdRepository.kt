package repository

import com.dormevan.concierge.domain.entities.Id
import errors.ExternalIdError
import functional.Either

/** The stored external ids. */
interface ExternalIdRepository {
    /** The stored id of [idType], or null when none is stored. */
    suspend fun getExternalId(idType: Id.Predefined.External.IdType): Either<ExternalIdError, Id.Predefined.External?>

    suspend fun saveExternalId(id: Id.Predefined.External): Either<ExternalIdError, Unit>

    /** Removes every stored external id. */
    suspend fun clear(): Either<ExternalIdError, Unit>
}
