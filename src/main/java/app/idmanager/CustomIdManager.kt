/*
 * Collects custom ids from every registered provider on the default dispatcher, and looks up a
 * single id by name. Providers sit in a set guarded by one lock. Reads copy that set under the
 * lock, then fetch from the copy. A provider that fails is skipped, while a failed lookup becomes
 * an internal error.
 */
package app.idmanager

import ads.identity.CustomIdSource
import app.clock.IdRegistry
import com.dormevan.concierge.domain.entities.Id
import errors.ExternalIdError
import functional.Either
import functional.runSuspendCatching
import functional.valueOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps the registered custom id providers and collects the ids they supply.
 */
internal class CustomIdManager : IdRegistry {
    /**
     * Shared monitor for both addProvider and the snapshot taken in collectIds.
     */
    private val lock = Any()
    private val providers : MutableSet<CustomIdSource> = mutableSetOf()

    override suspend fun getIds () : Set<Id.CustomId> {
        return collectIds()

    }

    private suspend fun collectIds () : Set<Id.CustomId> {
        return withContext(Dispatchers.Default) {
            // Copying under the lock lets the suspending fetches run without holding the monitor,
            // so addProvider is not blocked meanwhile.
            synchronized(lock) {
                providers.toSet()

            }
            .map { provider ->
                // A provider that fails contributes no ids.
                runSuspendCatching {
                    provider.fetchCustomIds()
                }
                .valueOrNull() ?: setOf()

            }
            .fold(mutableListOf<Id.CustomId>()) { ids, result ->
                ids.addAll(result)
                ids

            }
            .toSet()
        }
    }

    override fun addProvider (provider : CustomIdSource) {
        synchronized(lock) {
            // Adding a provider that is already present changes nothing, because the set keeps one
            // copy.
            providers.add(provider)

        }
    }

    override suspend fun getId (name : String) : Either<ExternalIdError, Id.CustomId> {
        val result = runSuspendCatching {
            // first throws when no id has this name, for example when no provider is registered,
            // and that failure arrives as Left.
            collectIds()
            .first { id -> id.name == name }

        }
        return when (result) {
            is Either.Left -> {
                val error = result.value
                // Every failure maps to the same internal, unknown-code error, keeping the
                // original message and cause.
                Either.Left(
                    ExternalIdError(
                        category = ExternalIdError.ErrorCategory.INTERNAL,
                        field = ExternalIdError.ErrorField.ID,
                        code = ExternalIdError.ErrorCode.UNKNOWN,
                        message = error.message,
                        cause = error
                    )
                )
            }
            is Either.Right -> result
        }
    }
}
