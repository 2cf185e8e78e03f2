/*
 * Pairs a purchases query's BillingResult with its list of purchases, which is never null.
 */
package billing2

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

data class PurchasesResult(
        val billingResult: BillingResult,
        val purchasesList: List<Purchase>
)
