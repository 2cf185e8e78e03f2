/*
 * Queries the billing client's purchase history for one account and records the outcome on that
 * account's shared state. The call raises the account's pending counter, runs the client request
 * and history query inside runCatching, then sets status and errors by outcome, lowers the counter
 * and notifies the manager if anything changed. Debug entries are logged at the start, on error,
 * on success and at the end.
 */
package com.prinovo.account

import billing2.PurchaseHistoryResult
import billing.queryPurchaseHistory
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchaseHistoryRecord
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import app.logging2.TaggedLog
import strings.StringTableHelper
import util.RandomUtils

internal class PurchaseHistoryCheck(

    private val account: BillingAccountManager.AccountState,
    private val notifyManager: BillingAccountManager,

    private val clientManager: BillingAccountManager
) {

    // Returns whether any purchase history records exist, or null when the query failed.
    suspend fun query(scope: CoroutineScope): Boolean? {
        TaggedLog.logDebugObject(scope, DetailDescriber(account))
        // The counter is raised before the query and lowered again further down on every path,
        // because runCatching catches every Throwable, including cancellation.
        account.pending = account.pending + 1
        var changed: Boolean = false
        val result: Result<Boolean> = Result.Companion.runCatching({
            val manager: BillingAccountManager = clientManager
            val state: BillingAccountManager.AccountState = account
            val request: PurchaseRequest = PurchaseRequest(scope.coroutineContext, state)
            val client: BillingClient = BillingAccountManager.Companion.requestPurchase(manager, request)
            val size = RandomUtils.randomInt()
            val skuType: String = RandomUtils.xorChars(399, if ((size * 5) % size == 0) { "" } else { StringTableHelper.decode("", 116) })
            val history: PurchaseHistoryResult = queryPurchaseHistory(client, skuType)
            val records: List<PurchaseHistoryRecord>? = history.purchaseHistoryRecordList
            // A null record list counts as false, not as a failure; only a non-empty list gives
            // true.
            records != null && records.isNotEmpty()
        })
        val error: Throwable? = result.exceptionOrNull()
        if (error != null) {
            TaggedLog.logDebugObject(scope, ErrorDescriber(account, error))
            // On cancellation, status and errors are left as they were and changed stays false, so
            // no notification is sent, but the method still returns null.
            if (error !is CancellationException) {
                account.status = BillingAccountManager.PurchaseStatus.FAILED
                account.errors = listOf(error)
                changed = true
            }
        }
        if (result.isSuccess) {
            TaggedLog.logDebugObject(scope, StatusDescriber(account))
            account.status = BillingAccountManager.PurchaseStatus.SUCCEEDED
            account.errors = null
            changed = true
        }
        account.pending = account.pending - 1
        if (changed) {
            // Notification comes after the counter is lowered, so observers see the restored
            // pending value.
            BillingAccountManager.Companion.notifyState(notifyManager)
        }
        // Failure of any kind yields null; success yields the true or false computed above.
        val value = if (result.isFailure) null else result.getOrNull()
        TaggedLog.logDebugObject(scope, StateDescriber(account))
        return value

    }

}
