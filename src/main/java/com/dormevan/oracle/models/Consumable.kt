/*
 * Holds a product id and its integer credits per key, read from JSON through a generated Moshi
 * adapter.
 */
package com.dormevan.oracle.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Consumable(
    @Json(name = "product_id") val id: String,
    @Json(name = "consumable_credits") val consumableCredits: Map<String, Int> = mapOf()
) {
    open class ParseException : RuntimeException()
}
