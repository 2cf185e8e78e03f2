/*
 * Implements Concierge by passing each id lookup to one of three managers: internal, external, or
 * the custom id registry. getAllIds merges the ids from all three into one set. resetUserIds
 * clears only the internal and external managers, through ParallelRunner, and folds both outcomes
 * into one Either, so custom ids survive a reset. Custom ids come from providers handed to the
 * registry through setProvider.
 */
package id.manager

import app.clock.IdRegistry
import app.clock.ExternalIdManager
import app.clock.InternalIdManager
import app.brimedex.Concierge
import ads.identity.CustomIdSource
import com.dormevan.concierge.domain.entities.Id
import functional.Either
import functional.collectResults
import concurrency.ParallelRunner
import errors.ExternalIdError

internal class IdManager(
    private val internalIdManager: InternalIdManager,
    private val externalIdManager: ExternalIdManager,
    private val customIdManager: IdRegistry
) : Concierge {

    /**
     * Unlike the internal lookup, a successful external lookup may carry null instead of an id.
     */
    override suspend fun getExternalId(idType: Id.Predefined.External.IdType): Either<ExternalIdError, Id.Predefined.External?> {
        return externalIdManager.getExternalId(idType)
    }

    override suspend fun getInternalId(idType: Id.Predefined.Internal.IdType): Either<ExternalIdError, Id.Predefined.Internal> {
        return internalIdManager.getInternalId(idType)
    }

    override suspend fun getCustomId(name: String): Either<ExternalIdError, Id.CustomId> {
        return customIdManager.getId(name)
    }

    override suspend fun getAllIds(): Set<Id> {
        // The result is a Set, so equal ids reported by different managers end up as one entry.
        val predefined = internalIdManager.getAllIds() + externalIdManager.getAllIds()
        val custom = customIdManager.getIds()

        return predefined + custom
    }

    /**
     * The two clear operations are given to ParallelRunner.runAll, and collectResults reduces
     * their separate results to a single Either.
     */
    override suspend fun resetUserIds(): Either<ExternalIdError, Unit> =
        ParallelRunner.runAll(
            internalIdManager::clear,
            externalIdManager::clear
        ).collectResults()

    override fun setProvider(provider: CustomIdSource) {
        customIdManager.addProvider(provider)
    }

    companion object
}
