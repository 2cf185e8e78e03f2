package app.pico.dao

import com.dormevan.pico.data.repository.internal.entity.picoEvent.PicoEventEntity

/** Store interface used to save, fetch or remove events. */
 internal interface EventStore {

    /**
     * Saves a new [PicoEventEntity].
     */
    suspend fun insertEvent(event: PicoEventEntity)

    /** Removes a list of events from the store. */
    suspend fun removeEvents(eventIds: Collection<String>)

    /** Deletes all the events from the store. */
    suspend fun clear()

    /** Fetches the events from the store. */
    suspend fun fetchEvents(maxEvents: Int): List<PicoEventEntity>

    suspend fun flush()
}
