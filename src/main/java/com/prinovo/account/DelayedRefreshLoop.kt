/*
 * Runs a purchase refresh after a short pause and repeats it for as long as callers set
 * refreshPending during a pass. When it finishes it clears refreshJob so that RefreshLauncher can
 * start a new loop.
 */
package com.prinovo.account

import kotlinx.coroutines.CoroutineScope

class DelayedRefreshLoop(
    private val manager: BillingAccountManager,
    private val forceRefresh: Boolean
) {
    suspend fun runSuspend(scope: CoroutineScope) {
        val guard = "0".toInt()
        // guard is always 0, so the pause is 100 ms. Requests arriving in that window only set
        // flags and are served by this run.
        kotlinx.coroutines.delay(if (guard != 0) 0L else 100L)
        // Refresh again as long as new requests arrived during the previous refresh
        do {
            manager.refreshPending = false
            manager.forceRefreshRequested = false
            BillingAccountManager.refreshPurchases(manager, forceRefresh)
        } while (manager.refreshPending)
        manager.refreshJob = null
    }
}
