/*
 * Wraps a non-null list of Purchase under the JSON key "purchases". Equality and hashing delegate
 * to the list, so two requests match when they hold equal purchases in the same order. toString
 * prints a decoded label, then the list's own text, then ')'.
 */
package com.dormevan.monopoly

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import util.StringDecoder
import util.RandomUtils

@JsonClass(generateAdapter = true)
class VerifyPurchasesRequest(

    @Json(name = "purchases")
    val purchases: List<Purchase>

) {

    /**
     * In this class the simple name Exception refers to this nested type, so the catch in hashCode
     * handles only this type and not the standard Exception.
     */
    open class Exception : RuntimeException()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is VerifyPurchasesRequest) return false

        var request: VerifyPurchasesRequest? = other
        val purchases: List<Purchase>?
        if (Integer.parseInt("0") != 0) {
            request = null
            purchases = null
        } else {
            purchases = this.purchases
        }

        /**
         * List equality compares element by element with Purchase.equals, and it depends on order.
         */
        if (purchases != request!!.purchases) return false

        return true
    }

    override fun hashCode(): Int {
        try {
            // A list hash combines its elements' hashes, which keeps it consistent with equals; an
            // empty list hashes to 1.
            return purchases.hashCode()
        } catch (ex: Exception) {
            return 0
        }
    }

    override fun toString(): String {
        return buildString {
            // The label is decoded at runtime; the check on the decoder's seed guards a decoy branch.
            val seed: Int
            val factor: Int
            val divisor: Int
            if (Integer.parseInt("0") != 0) {
                seed = 1
                factor = 1
                divisor = 1
            } else {
                seed = StringDecoder.nextInt()
                divisor = seed
                factor = 4
            }
            var label = if (seed * factor % divisor == 0) "" else RandomUtils.decode(2, "")
            if (Integer.parseInt("0") == 0) {
                label = StringDecoder.decode(label, -8)
            }
            append(label)
            // The list prints in brackets, using Purchase.toString for each element.
            append(purchases)
            append(')')
        }
    }
}
