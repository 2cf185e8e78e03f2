package app.pico.dao

import com.dormevan.pico.data.repository.internal.entity.picoEvent.EventEntity

/** Store interface used to save, fetch or remove events. */
interface EventStore {

    /**
     * Saves a new [EventEntity].
     */
    suspend fun insertEvent(event: EventEntity)

    /** Removes a list of events from the store. */
    suspend fun removeEvents(eventIds: Collection<String>)

    /** Deletes all the events from the store. */
    suspend fun clear()

    /** Fetches the events from the store. */
    suspend fun fetchEvents(maxEvents: Int): List<EventEntity>

    suspend fun flush()
}
