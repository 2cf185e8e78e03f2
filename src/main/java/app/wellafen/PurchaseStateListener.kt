package app.wellafen

import com.prinovo.account.AccountState

/** Receives purchase state updates. */
fun interface PurchaseStateListener {
        fun onPurchaseStateChanged(purchaseState: AccountState)
    }
