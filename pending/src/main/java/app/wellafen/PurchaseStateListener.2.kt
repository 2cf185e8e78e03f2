package app.wellafen

import com.prinovo.account.AccountState

interface PurchaseStateListener {
    fun onPurchaseStateChanged(purchaseState: AccountState)
}
