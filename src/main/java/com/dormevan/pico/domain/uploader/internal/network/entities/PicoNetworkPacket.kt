/*
 * Holds a packet of network events for Moshi JSON mapping, plus an open exception type for parse
 * errors.
 */
package com.dormevan.pico.domain.uploader.internal.network.entities

import com.dormevan.pico.domain.entities.network.PicoNetworkEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PicoNetworkPacket(
    @Json(name = "delta") val delta: Int,
    @Json(name = "last_event_timestamp") val lastEventTimestamp: Double,
    @Json(name = "events") val events: List<PicoNetworkEvent>
) {
    /**
     * Exception used to represent a parsing error.
     */
    open class ParseException : RuntimeException()
}
