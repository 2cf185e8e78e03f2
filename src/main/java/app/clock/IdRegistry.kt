package app.clock

import ads.identity.CustomIdSource
import com.dormevan.concierge.domain.entities.Id
import errors.ExternalIdError
import functional.Either

/** Collects the custom ids of the registered [CustomIdSource]s. */
interface IdRegistry {
    suspend fun getIds(): Set<Id.CustomId>

    fun addProvider(provider: CustomIdSource)

    suspend fun getId(name: String): Either<ExternalIdError, Id.CustomId>
}
