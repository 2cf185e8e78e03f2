/*
 * Stores each purchase-state update on the home feed fragment and refreshes its adapter only when
 * sign-in status or info source changed.
 */
package app.feed

import app.wellafen.PurchaseStateListener
import com.prinovo.account.AccountState
import app.logging2.TaggedLog
class PurchaseStateObserver internal constructor(val feed: HomeFeedFragment) : PurchaseStateListener {

    override fun onPurchaseStateChanged(purchaseState: AccountState) {
        TaggedLog.logDebugObject(this, PurchaseStateChangedMessage)
        // Reads the old state before storing the new one so the comparison sees the prior value.
        feed.let { HomeFeedFragment.getAccountState(it) }.let { Pair(it, HomeFeedFragment.setAccountState(feed, purchaseState)) }.let { (oldState, _ ) ->
            TaggedLog.logDebugObject(this, PurchaseStateLabel(purchaseState))
            if (oldState.accountSignedIn != purchaseState.accountSignedIn || oldState.accountInfoSource != purchaseState.accountInfoSource) {
                HomeFeedFragment.refreshAdapter(feed)
            }
        }
    }
}
