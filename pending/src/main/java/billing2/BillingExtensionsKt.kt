package billing2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import billing2.NS
import billing2.Q8S
import billing2.S_2
import billing2.lf
import billing2.z9
import kotlinx.coroutines.CompletableDeferred

/**
 * Useful extension function to use [BillingClient] with coroutines.
 */



/**
 * Suspends until the billing client has handled [params] and returns its [BillingResult].
 */
suspend fun BillingClient.awaitBillingResult(params: NS): BillingResult {

    val deferred = CompletableDeferred<BillingResult>()

    this.XF(params, object : lf {
        override fun XF(billingResult: BillingResult) {
            deferred.complete(billingResult)
        }
    })
    return deferred.await()

}

/**
 * Suspends until the SKU details query for [params] completes.
 */
@Deprecated(message = "Use [BillingClient.queryProductDetails] instead")
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult? {

    val deferred = CompletableDeferred<SkuDetailsResult?>()

    this.D3D(params, object : z9 {

        override fun XF(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
            val result = SkuDetailsResult(billingResult, skuDetailsList)
            deferred.complete(result)
        }

    })
    return deferred.await()
}

/**
 * Suspends until the purchase history query for [skuType] completes.
 */
@Deprecated(message = "Use [BillingClient.queryPurchaseHistory(QueryPurchaseHistoryParams)] instead")
suspend fun BillingClient.queryPurchaseHistory(skuType: String): PurchaseHistoryResult? {

    val deferred = CompletableDeferred<PurchaseHistoryResult?>()

    this.qu(skuType, object : S_2 {
        override fun XF(billingResult: BillingResult, purchaseHistoryRecordList: MutableList<PurchaseHistoryRecord>?) {
            val result = PurchaseHistoryResult(billingResult, purchaseHistoryRecordList)
            deferred.complete(result)
        }


    })
    return deferred.await()

}

/**
 * Suspends until the purchases query for [skuType] completes.
 */
@Deprecated(message = "Use [BillingClient.queryPurchasesAsync(QueryPurchasesParams)] instead")
suspend fun BillingClient.queryPurchases(skuType: String): PurchasesResult? {

    val deferred = CompletableDeferred<PurchasesResult?>()

    this.Z(skuType, object : Q8S {
        override fun XF(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
            val result = PurchasesResult(billingResult, purchases!!)
            deferred.complete(result)
        }


    })
    return deferred.await()

}
