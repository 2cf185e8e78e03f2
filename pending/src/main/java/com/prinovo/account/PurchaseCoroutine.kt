/*
 * Runs one purchase query for an account, updates its pending count before and after the call,
 * records status and errors from the outcome, and then asks the retry manager to act.
 */
package com.prinovo.account

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import app.logging2.TaggedLog
/**
 * Queries the purchasable SKUs for [account], tracking the pending count and the
 * resulting status. Returns null when the query fails.
 */
internal suspend fun runSuspend(
    scope: CoroutineScope,
    account: BillingAccountManager.AccountState,
    retryManager: BillingAccountManager,
    queryManager: BillingAccountManager,
    isSubscriptions: Boolean
): List<SKUInfo>? {
    var retry = false

    TaggedLog.logDebugObject(scope, DescribeSecond(account))
    // runCatching captures any throw from the query, so the decrement below still runs after a
    // failed query; a count of 0 reads 1 during the query and 0 afterwards.
    account.setPendingCount(account.pendingCount() + 1)

    val result: Result<List<SKUInfo>?> = runCatching {
        BillingAccountManager.PurchaseRequest(scope.coroutineContext, account)
        queryManager.queryPurchases(false, isSubscriptions, false)
    }

    result.exceptionOrNull()?.let { error ->
        TaggedLog.logDebugObject(scope, DescribeError(account, error))
        // A CancellationException leaves status, errors and the retry flag untouched, but the
        // function still returns null.
        when (error) {
            is CancellationException -> {
            }
            else -> {
                account.setStatus(BillingAccountManager.PurchaseStatus.FAILED)
                account.setErrors(listOf(error))
                retry = true
            }
        }
    }

    if (result.isSuccess) {
        TaggedLog.logDebugObject(scope, DescribeThird(account))
        account.setStatus(BillingAccountManager.PurchaseStatus.SUCCESS)
        account.setErrors(null)
        // The flag is also set on success, so retryPurchase runs after every outcome except
        // cancellation.
        retry = true
    }

    account.setPendingCount(account.pendingCount() - 1)

    if (retry) {
        retryManager.retryPurchase()
    }

    TaggedLog.logDebugObject(scope, DescribeFirst(account))

    // A null result covers two cases: a failed query, and a successful query that itself returned
    // null.
    return if (result.isFailure) {
        null
    } else {
        result.getOrNull()
    }
}
