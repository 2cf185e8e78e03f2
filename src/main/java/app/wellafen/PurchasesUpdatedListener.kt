/*
 * Callback that receives a BillingResult and a purchase list that may be null.
 */
package app.wellafen

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}
