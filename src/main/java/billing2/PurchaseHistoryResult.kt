/*
 * Pairs the BillingResult of a purchase history query with its records, which may be null.
 */
package billing2

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord

data class PurchaseHistoryResult(
        val billingResult: BillingResult,
        val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?
)
