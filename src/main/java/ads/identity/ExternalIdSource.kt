package ads.identity

import com.dormevan.concierge.domain.entities.Id
import errors.ExternalIdError
import functional.Either

/** Fetches a fresh value for an external id. */
interface ExternalIdSource {
    suspend fun fetchId(idType: Id.Predefined.External.IdType): Either<ExternalIdError, Id.Predefined.External>
}
