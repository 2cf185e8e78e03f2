package app.externalid

import app.importer.ExternalIdSource
import app.storage.ExternalIdStorage
import com.dormevan.concierge.data.repository.internal.ExternalIdRepositoryImpl.ParseException
import com.dormevan.concierge.domain.entities.Id
import errors.ExternalIdError
import functional.Either
import functional.collectResults
import id.manager.PredefinedIds

internal class ExternalIdRepository(
    private val externalIdStorage: ExternalIdStorage,
) : ExternalIdSource {
    override suspend fun getExternalId(
        idType: Id.Predefined.External.NS,
    ): Either<ExternalIdError, Id.Predefined.External>? {
        return try {
            externalIdStorage.getExternalId(idType)
        } catch (e: ParseException) {
            null
        }
    }

    override suspend fun saveExternalId(id: Id.Predefined.External): Either<ExternalIdError, Unit>? {
        return try {
            externalIdStorage.saveExternalId(id)
        } catch (e: ParseException) {
            null
        }
    }

    override suspend fun getAllExternalIds(): Either<ExternalIdError, Unit> {
        return PredefinedIds.externalIds
            .map { id -> externalIdStorage.deleteExternalId(id) }
            .collectResults()
    }
}
