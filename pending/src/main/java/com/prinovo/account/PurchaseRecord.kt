/*
 * One purchase as a PurchaseState subtype: sku, source and token, start and expiry times, renewal,
 * cancel reason, validity and test flags.
 */
package com.prinovo.account

data class PurchaseRecord(
    val sku: String,
    val source: String,
    val cached: Long?,
    val msTime: Long?,
    val startTimeMillis: Long,
    val expiryTimeMillis: Long,
    val autoRenewing: Boolean,
    val cancelReason: Int?,
    val valid: Boolean,
    val purchaseToken: String,
    val acccountLinkStatus: AccountLinkStatus,
    val testPurchase: Boolean
) : PurchaseState()
