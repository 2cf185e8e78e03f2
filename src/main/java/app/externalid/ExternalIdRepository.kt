/*
 * Passes external-id reads and writes straight to the injected storage and returns its Either
 * results unchanged. Clearing asks storage to clear each id from getExternalIds and merges the
 * results with collectResults.
 */
package app.externalid

import app.storage.ExternalIdStorage
import com.dormevan.concierge.domain.entities.Id
import errors.ExternalIdError
import functional.Either
import functional.collectResults
import id.manager.getExternalIds

internal class ExternalIdRepository(
    private val externalIdStorage: ExternalIdStorage,
) : repository.ExternalIdRepository {
    override suspend fun getExternalId(
        idType: Id.Predefined.External.IdType,
    ): Either<ExternalIdError, Id.Predefined.External?> {
        return externalIdStorage.getExternalId(idType)
    }

    override suspend fun saveExternalId(id: Id.Predefined.External): Either<ExternalIdError, Unit> {
        return externalIdStorage.setExternalId(id)
    }

    override suspend fun clear(): Either<ExternalIdError, Unit> {
        // The ids to clear come from getExternalIds, not from storage, so only ids that it lists
        // get cleared.
        return getExternalIds()
            .map { id -> externalIdStorage.clearExternalId(id) }
            .collectResults()
    }
}
