/*
 * Holds a privacy notice version that Moshi writes as a JSON field.
 */
package com.dormevan.legal.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrivacyNoticeRequest(
    @Json(name = "version")
    val version: String
)
