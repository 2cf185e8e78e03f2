/*
 * Wraps the callback-based BillingClient calls for acknowledging a purchase and for querying SKU
 * details, purchase history and purchases as suspend functions. Each function creates a
 * CompletableDeferred and passes the client a listener that completes it. The query calls first
 * pack the callback arguments into a small result data class. The function then suspends on await
 * until the client calls back.
 */
package billing2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.SkuDetailsResponseListener
import kotlinx.coroutines.CompletableDeferred

/**
 * Useful extension function to use [BillingClient] with coroutines.
 */



/**
 * Suspends until the billing client has handled [params] and returns its [BillingResult].
 */
suspend fun BillingClient.awaitBillingResult(params: AcknowledgePurchaseParams): BillingResult {

    // The deferred carries the listener's value to the suspended caller; only the first complete
    // call on it takes effect.
    val deferred = CompletableDeferred<BillingResult>()

    // acknowledgePurchase returns at once and reports later through the listener; if the client
    // never calls back, await stays suspended until the coroutine is cancelled.
    this.acknowledgePurchase(params, object : AcknowledgePurchaseResponseListener {
        override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
            deferred.complete(billingResult)
        }
    })
    // Cancelling the caller resumes await with a CancellationException; nothing here withdraws the
    // request already sent.
    return deferred.await()

}

/**
 * Suspends until the SKU details query for [params] completes.
 */
@Deprecated(message = "Use [BillingClient.queryProductDetails] instead")
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult? {

    // Declared nullable to match the return type, though the listener below always completes it
    // with a non-null SkuDetailsResult.
    val deferred = CompletableDeferred<SkuDetailsResult?>()

    this.querySkuDetailsAsync(params, object : SkuDetailsResponseListener {

        // skuDetailsList is nullable and is passed through unchanged, so callers must handle a
        // null list as well as check billingResult.
        override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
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

    // Same bridging as querySkuDetails: the listener wraps the BillingResult and the nullable
    // record list into a PurchaseHistoryResult.
    this.queryPurchaseHistoryAsync(skuType, object : PurchaseHistoryResponseListener {
        override fun onPurchaseHistoryResponse(billingResult: BillingResult, purchaseHistoryRecordList: MutableList<PurchaseHistoryRecord>?) {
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

    this.queryPurchasesAsync(skuType, object : PurchasesResponseListener {
        // This listener receives a non-null list, so PurchasesResult.purchasesList is never null,
        // unlike the lists in the other two results.
        override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
            val result = PurchasesResult(billingResult, purchases)
            deferred.complete(result)
        }


    })
    return deferred.await()

}
