/*
 * One product record: a required id, with features, plan id and status defaulting to an empty
 * list, null and empty string.
 */
package com.dormevan.oracle.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class Product(
    @Json(name = "product_id")
    val id: String,
    @Json(name = "features")
    val features: List<String> = emptyList(),
    @Json(name = "plan_id")
    val planId: String? = null,
    @Json(name = "status")
    val status: String = ""
) {
    class Exception: RuntimeException()
}
