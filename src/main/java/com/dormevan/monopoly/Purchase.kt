/*
 * Holds one purchase record as five nullable fields that Moshi maps from the JSON keys named in
 * the annotations. Equality and hashing both use all five fields, so instances can serve as set
 * members or map keys. toString takes labels from StringDecoder and places each one before its
 * field's value, then ends with ')'.
 */
package com.dormevan.monopoly

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import util.StringDecoder
import util.RandomUtils

/**
 * generateAdapter = true lets Moshi's code generation supply the adapter, and PurchaseJsonAdapter
 * reads and writes these same five fields.
 */
@JsonClass(generateAdapter = true)
class Purchase(

    @Json(name = "orderId")
    val orderId: String?,

    @Json(name = "packageName")
    val packageName: String?,

    @Json(name = "productId")
    val productId: String?,

    @Json(name = "purchaseTime")
    val purchaseTime: Long?,

    @Json(name = "purchaseToken")
    val purchaseToken: String?

) {

    /**
     * Inside Purchase, the simple name NullPointerException refers to this nested RuntimeException
     * subclass and not to the standard one.
     */
    open class NullPointerException : RuntimeException()

    /**
     * The five fields are compared pairwise with ==, so two null values of the same field count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Purchase) return false

        /**
         * other is already smart-cast to Purchase; putting it in a nullable local is the reason
         * for the !! below.
         */
        var purchase: Purchase? = other
        val orderId: String?
        if (Integer.parseInt("0") != 0) {
            purchase = null
            orderId = null
        } else {
            orderId = this.orderId
        }

        /**
         * On the path that runs, parseInt("0") yields 0, so purchase still holds other and the !!
         * succeeds.
         */
        if (orderId != purchase!!.orderId) return false

        if (packageName != purchase.packageName) return false

        if (productId != purchase.productId) return false

        if (purchaseTime != purchase.purchaseTime) return false

        if (purchaseToken != purchase.purchaseToken) return false

        return true
    }

    /**
     * Every field that equals compares is folded in with the multiplier 31, so equal purchases
     * always hash alike; a field that is null adds 0, so a purchase with every field null hashes
     * to 0.
     */
    override fun hashCode(): Int {
        var result = orderId?.hashCode() ?: 0
        result = 31 * result + (packageName?.hashCode() ?: 0)
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (purchaseTime?.hashCode() ?: 0)
        result = 31 * result + (purchaseToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            // The labels are decoded at runtime; the checks on the decoder's seed guard decoy branches.
            var seed: Int
            val factor: Int
            val divisor: Int
            if (Integer.parseInt("0") != 0) {
                seed = 1
                divisor = 1
                factor = 1
            } else {
                // The decoder's seed also serves as the divisor, so the modulo test divides by
                // that value.
                seed = StringDecoder.nextInt()
                divisor = seed
                factor = 5
            }
            var orderIdLabel = if (seed * factor % divisor != 0) StringDecoder.decode("", 19) else ""
            if (Integer.parseInt("0") == 0) {
                // The label is always passed through decode with key 5 before it is appended,
                // whichever branch produced the input.
                orderIdLabel = StringDecoder.decode(orderIdLabel, 5)
            }
            append(orderIdLabel)
            if (Integer.parseInt("0") != 0) {
                seed = 1
            } else {
                // StringBuilder appends the text "null" for a null field, so a missing field still
                // prints a value.
                append(orderId)
                seed = StringDecoder.nextInt()
            }
            var packageNameLabel = if (seed * 5 % seed == 0) "" else RandomUtils.decode(64, "")
            if (Integer.parseInt("0") == 0) {
                packageNameLabel = StringDecoder.decode(packageNameLabel, 1989)
            }
            append(packageNameLabel)
            if (Integer.parseInt("0") != 0) {
                seed = 1
            } else {
                append(packageName)
                seed = StringDecoder.nextInt()
            }
            var productIdLabel = if (seed * 4 % seed != 0) StringDecoder.decode("", 42) else ""
            if (Integer.parseInt("0") == 0) {
                productIdLabel = StringDecoder.decode(productIdLabel, 5)
            }
            append(productIdLabel)
            if (Integer.parseInt("0") != 0) {
                seed = 1
            } else {
                append(productId)
                seed = StringDecoder.nextInt()
            }
            var purchaseTimeLabel = if (seed * 5 % seed == 0) "" else RandomUtils.decode(85, "")
            if (Integer.parseInt("0") == 0) {
                purchaseTimeLabel = StringDecoder.decode(purchaseTimeLabel, 149)
            }
            append(purchaseTimeLabel)
            // seed is reset to 1 here and then replaced by the decoder's next value on the branch
            // that runs.
            seed = 1
            if (Integer.parseInt("0") == 0) {
                // A null purchaseTime is appended through the Any? overload and also prints as
                // "null".
                append(purchaseTime)
                seed = StringDecoder.nextInt()
            }
            var purchaseTokenLabel = if (seed * 2 % seed == 0) "" else RandomUtils.decode(5, "")
            if (Integer.parseInt("0") == 0) {
                purchaseTokenLabel = StringDecoder.decode(purchaseTokenLabel, -21)
            }
            append(purchaseTokenLabel)
            append(purchaseToken)
            append(')')
        }
    }
}
