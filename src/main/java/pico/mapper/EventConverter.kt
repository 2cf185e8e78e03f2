package pico.mapper

import app.analytics2.EventRecord
import com.dormevan.pico.domain.entities.network.PicoNetworkEvent

/** Turns a stored event into the event sent to the server, stamped with the time of the request. */
internal interface EventConverter {
    fun convert(event: EventRecord, requestTimestamp: Double): PicoNetworkEvent
}
