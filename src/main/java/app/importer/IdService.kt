package app.importer

import com.dormevan.concierge.domain.entities.Id
import errors.ExternalIdError
import functional.Either

/** The stored internal ids, each in the store its persistence asks for. */
interface IdService {
    /** The stored id of [idType], or null when none is stored. */
    suspend fun getId(idType: Id.Predefined.Internal.IdType): Either<ExternalIdError, Id.Predefined.Internal?>

    suspend fun storeId(id: Id.Predefined.Internal): Either<ExternalIdError, Unit>

    /** Removes every stored internal id. */
    suspend fun clearIds(): Either<ExternalIdError, Unit>
}
