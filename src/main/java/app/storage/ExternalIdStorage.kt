package app.storage

import com.dormevan.concierge.domain.entities.Id
import errors.ExternalIdError
import functional.Either

/** Where the external ids are kept, one value per id type. */
interface ExternalIdStorage {
    suspend fun getExternalId(idType: Id.Predefined.External.IdType): Either<ExternalIdError, Id.Predefined.External?>

    suspend fun setExternalId(id: Id.Predefined.External): Either<ExternalIdError, Unit>

    suspend fun clearExternalId(idType: Id.Predefined.External.IdType): Either<ExternalIdError, Unit>
}
