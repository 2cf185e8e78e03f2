/*
 * Holds a terms-of-service version that Moshi writes under the JSON name version.
 */
package com.dormevan.legal.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
internal data class TermsOfServiceRequest(
    @Json(
        name = "version"
    )
    val version: String
)
