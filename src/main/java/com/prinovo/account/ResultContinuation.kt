/*
 * Wraps a purchase refresh, calling refreshPurchases with false and returning its result untyped.
 */
package com.prinovo.account

internal class ResultContinuation(private val manager: BillingAccountManager) {
    suspend fun runSuspend(): Any {
        return manager.refreshPurchases(false)
    }
}
