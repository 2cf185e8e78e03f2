/*
 * Adapts the app's purchases-updated callback to the account manager. Each call is passed on
 * unchanged, including a null purchase list.
 */
package com.prinovo.account

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * The constructor is internal, so only this module creates listeners bound to a manager.
 */
class PurchasesUpdatedListener internal constructor(private val manager: BillingAccountManager) : app.wellafen.PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        manager.handlePurchasesUpdated(billingResult, purchases)
    }
}
