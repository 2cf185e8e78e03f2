package ads.identity

import com.dormevan.concierge.domain.entities.Id

/**
 * A source for fetching custom IDs.
 */
interface CustomIdSource {
    suspend fun fetchCustomIds(): Set<Id.CustomId>
}
