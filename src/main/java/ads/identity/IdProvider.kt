package ads.identity

import com.dormevan.concierge.domain.entities.Id
import errors.ExternalIdError
import functional.Either

/** Computes a fresh value for an internal id. */
interface IdProvider {
    suspend fun provideId(idType: Id.Predefined.Internal.IdType): Either<ExternalIdError, Id.Predefined.Internal>
}
