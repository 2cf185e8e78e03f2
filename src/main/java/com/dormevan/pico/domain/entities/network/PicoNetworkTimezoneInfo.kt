/*
 * Carries timezone data that is read from or written as JSON.
 */
package com.dormevan.pico.domain.entities.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter false, Moshi generates no adapter for this class, so handling it needs a
 * reflective adapter factory.
 */
@JsonClass(generateAdapter = false)
data class PicoNetworkTimezoneInfo(
    @Json(name = "seconds")
    val seconds: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "daylight_saving")
    val daylightSaving: Boolean
)
