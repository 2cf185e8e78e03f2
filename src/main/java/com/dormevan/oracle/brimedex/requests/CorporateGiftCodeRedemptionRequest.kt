/*
 * Carries one code string that Moshi reads and writes under the JSON name code.
 */
package com.dormevan.oracle.brimedex.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CorporateGiftCodeRedemptionRequest(
    @Json(name = "code")
    val code: String
)
