/*
 * Groups product lists decoded from JSON keys, with consumables typed separately from
 * non-consumables and subscriptions, each defaulting to an empty list.
 */
package com.dormevan.oracle.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No Moshi adapter is generated for this class, so the adapter that decodes it must come from
 * elsewhere, such as reflection.
 */
@JsonClass(generateAdapter = false)
data class Products(
    @Json(name = "consumables") val consumables: List<Consumable> = emptyList(),
    @Json(name = "non_consumables") val nonConsumables: List<Product> = emptyList(),
    @Json(name = "subscriptions") val subscriptions: List<Product> = emptyList()
)
