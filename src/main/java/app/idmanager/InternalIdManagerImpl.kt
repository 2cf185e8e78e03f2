package app.idmanager

import ads.identity.IdProvider
import app.clock.InternalIdManager
import app.importer.IdService
import com.dormevan.concierge.domain.entities.Id
import errors.ExternalIdError
import functional.Either
import functional.collectResults
import functional.valueOrNull
import id.manager.getInternalIds
import id.manager.isPersisted
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Hands out the internal ids. A persisted id is read from storage; the first time it is missing
 * it is made by the provider and stored, so later calls (and later runs) get the same value.
 * An id that is not persisted is made by the provider on every call.
 *
 * @param idProvider Computes new id values
 * @param idRepository Storage of the persisted ids
 */
class InternalIdManagerImpl(
    private val idProvider: IdProvider,
    private val idRepository: IdService,
) : InternalIdManager {

    private val mutexes = getInternalIds().associateWith { Mutex() }

    override suspend fun warmup(): Either<ExternalIdError, Unit> =
        getInternalIds().map { idType ->
            when (val result = getInternalId(idType)) {
                is Either.Left -> result
                is Either.Right -> Either.Right(Unit)
            }
        }.collectResults()

    override suspend fun clear(): Either<ExternalIdError, Unit> = idRepository.clearIds()

    override suspend fun getAllIds(): Set<Id.Predefined.Internal> =
        getInternalIds().mapNotNull { getInternalId(it).valueOrNull() }.toSet()

    override suspend fun getInternalId(idType: Id.Predefined.Internal.IdType): Either<ExternalIdError, Id.Predefined.Internal> {
        if (!isPersisted(idType)) {
            return idProvider.provideId(idType)
        }
        // One caller at a time per id type, so two callers can't both make and store a new value.
        return mutexes.getValue(idType).withLock {
            when (val stored = idRepository.getId(idType)) {
                is Either.Left -> stored
                is Either.Right -> stored.value?.let { Either.Right(it) } ?: createAndStore(idType)
            }
        }
    }

    private suspend fun createAndStore(idType: Id.Predefined.Internal.IdType): Either<ExternalIdError, Id.Predefined.Internal> =
        when (val created = idProvider.provideId(idType)) {
            is Either.Left -> created
            is Either.Right -> when (val saved = idRepository.storeId(created.value)) {
                is Either.Left -> saved
                is Either.Right -> created
            }
        }
}
