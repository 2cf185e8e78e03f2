/*
 * Models the top-level JSON response as a Moshi-mapped object whose five sections each default to
 * a fresh empty instance, plus an optional raw body string. Equality compares all six properties,
 * while the hash mixes only four, which still keeps equal objects hashing equally.
 */
package com.dormevan.oracle.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class OracleResponse(

    @property:Json(name = "settings")
    var settings: Settings = Settings(),

    @property:Json(name = "me")
    var me: User = User(),

    @property:Json(name = "products")
    var products: Products = Products(),

    @property:Json(name = "force_updater")
    var forceUpdater: ForceUpdater = ForceUpdater(),

    @property:Json(name = "legal_notifications")
    var legalNotifications: LegalNotifications = LegalNotifications(),

    var rawBody: String? = null

) {
    /**
     * Uses an is-check, so an instance of a subclass can compare equal to a base instance when all
     * six properties match.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is OracleResponse) {
            return false
        }
        return settings == other.settings &&
            me == other.me &&
            products == other.products &&
            forceUpdater == other.forceUpdater &&
            legalNotifications == other.legalNotifications &&
            rawBody == other.rawBody
    }

    // legalNotifications and rawBody are not part of the hash.
    override fun hashCode(): Int {
        var result = settings.hashCode()
        result = 31 * result + me.hashCode()
        result = 31 * result + products.hashCode()
        result = 31 * result + forceUpdater.hashCode()
        return result
    }

    class ArrayOutOfBoundsException: RuntimeException()
}
