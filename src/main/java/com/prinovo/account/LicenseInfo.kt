/*
 * Holds one account license record (validity, store, type, product, renewal, order, period,
 * expiry, benefits and an optional token) and renders it as a one-line text summary through
 * toString.
 */
package com.prinovo.account

import app.wellafen.Benefit
import androidx.annotation.Keep

@Keep
data class LicenseInfo(
    val valid: Boolean,
    val type: LicenseType,
    val store: LicenseStore,
    val productId: String,
    val autoRenewing: Boolean,
    val orderNumber: String?,
    val period: PurchasePeriod?,
    val expires: Long?,
    val benefits: Set<Benefit>,
    val token: String? = null

) {
    /**
     * Builds the summary by alternating labels from util.StringDecoder.h with field values; a null
     * period or expires appends as "null", benefits join with no separator before the closing
     * bracket, and orderNumber and token never appear.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(util.StringDecoder.h(141, ""))
        builder.append(if (valid) util.StringDecoder.h(-15, "") else util.StringDecoder.h(5, ""))
        builder.append(' ')
        builder.append(store.name)
        builder.append('/')
        builder.append(type.name)
        builder.append(util.StringDecoder.h(-35, ""))
        builder.append(productId)
        builder.append(' ')
        builder.append(if (autoRenewing) util.StringDecoder.h(187, "") else util.StringDecoder.h(273, ""))
        builder.append(util.StringDecoder.h(82, ""))
        builder.append(period)
        builder.append(util.StringDecoder.h(144, ""))
        builder.append(expires)
        builder.append(util.StringDecoder.h(-42, ""))
        return builder.append(benefits.joinToString("")).append(']').toString()
    }

    class IOException : RuntimeException() {

    }
}
