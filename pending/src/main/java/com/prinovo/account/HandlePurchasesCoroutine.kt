/*
 * Routes the outcome of a purchase update to the account manager. When the billing result is OK
 * and a purchase list is present, the list goes to handlePurchases. Any other outcome is reported
 * as an error effect, or queued as a pending result if the effect is not accepted.
 */
package com.prinovo.account

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope

internal class HandlePurchasesCoroutine(
    private val purchases: List<Purchase>?,
    private val billingResult: BillingResult,
    private val manager: BillingAccountManager
) {
    suspend fun runSuspend(scope: CoroutineScope) {
        val code = billingResult.responseCode
        // Both conditions must hold. An OK code with a null list also takes the error path.
        if (purchases != null && code == BillingClient.BillingResponseCode.OK) {
            manager.handlePurchases(purchases)
        } else {
            // Lowers the manager's in-flight count before reporting the failure.
            manager.decrementInflight()
            val mapped = IapEvent.ResultFactory.createError(billingResult.responseCode)
            // A false return means the effect was not accepted. The result is then queued in
            // pendingResults and the count is lowered once more.
            if (!manager.emitLabelledEffect(mapped)) {
                manager.pendingResults().add(
                    BillingConnection.ResultFactory.fromResponseCode(
                        billingResult.responseCode
                    )
                )
                manager.decrementInflight()
            }
        }
    }
}
