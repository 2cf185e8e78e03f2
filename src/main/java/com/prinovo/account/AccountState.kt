package com.prinovo.account

import app.wellafen.Benefit
import app.wellafen.PaywallKind
import app.wellafen.SkuOffer
import app.wellafen.getState

/**
 * Snapshot of the account's purchases: how far the query got, the benefits and licences it found,
 * the offers on sale, purchases still pending and the errors met. A fresh state owns nothing.
 */
data class AccountState(
    val queryState: PaywallKind = PaywallKind.LOADING,
    val activeBenefits: Set<Benefit> = emptySet(),
    val activeLicenses: List<LicenseInfo> = emptyList(),
    val availablePurchases: List<SkuOffer> = emptyList(),
    val pendingPurchases: List<SkuOffer> = emptyList(),
    val errors: List<Throwable> = emptyList(),
    val accountSignedIn: Boolean = false,
    val accountInfoSource: String? = null,
    /** When the state was fetched (milliseconds), if known. */
    val fetchedAt: Long? = null
) {
    companion object {
        /** The latest state that the purchase query published. */
        val default: AccountState
            get() = getState()
    }
}
