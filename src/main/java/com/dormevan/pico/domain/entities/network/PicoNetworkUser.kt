package com.dormevan.pico.domain.entities.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This is an entity that represents PICO's user object as returned by the networking layer.
 */
@JsonClass(generateAdapter = false)
internal data class PicoNetworkUser(
    /**
     * Identifiers.
     */
    @Json(name = "ids")
    val ids: Map<String, String>,

    /**
     * Basic info.
     */
    @Json(name = "info")
    val info: NetworkBaseUserInfo,

    /**
     * Generic additional info as a Map<String, Any>.
     */
    @Json(name = "additional_info")
    val additionalInfo: Map<String, Any>,
) {
    class ParseException: RuntimeException()
}
