package app.idmanager

import ads.identity.ExternalIdSource
import com.dormevan.concierge.domain.entities.Id
import dispatchers.DispatcherProvider
import actor.SingleFlightTask
import errors.ExternalIdError
import functional.Either
import functional.collectResults
import functional.valueOrNull
import id.manager.getExternalIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.clock.ExternalIdManager
import repository.ExternalIdRepository
import util.StringDecoder

/**
 * Manages external IDs with caching, expiration checks and thread-safe access
 * through per-ID-type synchronization.
 * 
 * @param externalIdProvider Source for fetching external IDs
 * @param externalIdRepository Repository for storing external IDs
 * @param currentTimeProvider Function to get current time for expiration checks
 * @param dispatcherProvider Provider for coroutine dispatchers
 */
class ExternalIdManagerImpl(
    private val externalIdProvider: ExternalIdSource,
    private val externalIdRepository: ExternalIdRepository,
    private val currentTimeProvider: () -> Long,
    dispatcherProvider: DispatcherProvider
) : ExternalIdManager {
    private val scope = CoroutineScope(dispatcherProvider.background())
    
    private val mutexes = getExternalIds()
        .associateWith { Mutex() }
        .toMap()
    
    // Refreshes every predefined external ID concurrently and combines the results
    private val warmupTask = SingleFlightTask(dispatcherProvider) {
        coroutineScope {
            getExternalIds()
                .map { idType -> async { fetchExternalId(idType) } }
                .awaitAll()
                .collectResults()
        }
    }
    
    /**
     * Warms up external IDs in parallel.
     * 
     * @return [Either] indicating warmup success or failure
     */
    override suspend fun warmup(): Either<ExternalIdError, Unit> = warmupTask.await()
    
    /**
     * Clears the external IDs held by the repository.
     * 
     * @return [Either] indicating clear success or failure
     */
    override suspend fun clear(): Either<ExternalIdError, Unit> {
        return externalIdRepository.clear()
    }
    
    /**
     * Retrieves all predefined external IDs concurrently.
     * 
     * @return Set of successfully retrieved external IDs
     */
    override suspend fun getAllIds(): Set<Id.Predefined.External> = coroutineScope {
        val result = mutableSetOf<Id.Predefined.External>()
        val deferred = getExternalIds().map { idType ->
            async { getExternalId(idType) }
        }
        
        // Collect successful, non-null results
        deferred.awaitAll().forEach { idResult ->
            when (idResult) {
                is Either.Right -> idResult.value?.let { result.add(it) }
                is Either.Left -> {} // Skip errors
            }
        }
        
        result
    }
    
    /**
     * Retrieves the stored external ID, triggering an async refresh.
     * 
     * @param idType The type of external ID to retrieve
     * @return [Either] containing the stored ID or error
     */
    override suspend fun getExternalId(idType: Id.Predefined.External.IdType): Either<ExternalIdError, Id.Predefined.External?> {
        // Launch async refresh
        scope.launch { fetchExternalId(idType) }
        
        // Return the stored result without waiting for the refresh
        return externalIdRepository.getExternalId(idType)
    }
    
    private suspend fun fetchExternalId(
        idType: Id.Predefined.External.IdType
    ): Either<ExternalIdError, Unit> {
        val mutex = mutexes.getValue(idType)
        return mutex.withLock {
            // Check stored value first and return early if not expired
            val cachedResult = externalIdRepository.getExternalId(idType).valueOrNull()
            if (cachedResult != null && currentTimeProvider() <= cachedResult.expirationTimestamp) {
                return@withLock Either.Right(Unit)
            }
            
            // Fetch from provider, save, then verify the stored value
            when (val fetchResult = externalIdProvider.fetchId(idType)) {
                is Either.Left -> fetchResult
                is Either.Right -> {
                    val idValue = fetchResult.value
                    when (val saveResult = externalIdRepository.saveExternalId(idValue)) {
                        is Either.Left -> saveResult
                        is Either.Right -> {
                            when (val storedResult = externalIdRepository.getExternalId(idType)) {
                                is Either.Left -> storedResult
                                is Either.Right -> {
                                    if (storedResult.value == idValue) {
                                        Either.Right(Unit)
                                    } else {
                                        // Stored value differs from the fetched one
                                        failureResult
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    companion object {
        private val errorMessage = StringDecoder.decode("", 6)

        private val failureResult = Either.Left(
            ExternalIdError(
                ExternalIdError.ErrorCategory.INTERNAL,
                ExternalIdError.ErrorField.EXTERNAL_ID,
                ExternalIdError.ErrorCode.INCONSISTENT_STATE,
                errorMessage,
                IllegalStateException(errorMessage)
            )
        )
    }
}
