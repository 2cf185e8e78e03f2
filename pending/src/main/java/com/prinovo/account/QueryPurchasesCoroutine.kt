/*
 * Runs one purchase query through BillingAccountManager and records its outcome in the shared
 * AccountState. invoke counts itself in activeQueryCount and awaits the deferred that LaunchBlock
 * yields inside a supervisorScope. A non-zero billing response code becomes
 * IAPBillingClientErrorException. Success sets SUCCEEDED and clears errors, and any
 * non-cancellation failure sets FAILED with that single error. Both outcomes call notifyResult.
 * The caller gets the purchase list, or null on any failure.
 */
package com.prinovo.account

import com.android.billingclient.api.Purchase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.supervisorScope
import app.logging2.TaggedLog
import strings.StringTableHelper

class QueryPurchasesCoroutine(private val accountState: BillingAccountManager.AccountState, val manager: BillingAccountManager, private val purchaseManager: BillingAccountManager) {

    suspend operator fun invoke(scope: CoroutineScope): List<Purchase>? {
        TaggedLog.log(scope, ReceiptDescriptionBuilder(accountState))
        accountState.activeQueryCount = accountState.activeQueryCount + 1
        // runCatching also catches cancellation, so a cancelled query returns null instead of
        // rethrowing.
        val result = kotlin.runCatching {
            val cl = BillingAccountManager.BillingConnection(scope.coroutineContext, accountState)
            TaggedLog.logDebugTag(StringTableHelper.decode("", 217), PurchaseQueryLogText)

            val result = supervisorScope(LaunchBlock(purchaseManager, cl))
            val result1 = result.await()

            // any response code other than 0 is a billing error
            if (result1.billingResult.responseCode != 0) {
                throw IAPBillingClientErrorException(BillingResponseCode.fromCode(result1.billingResult.responseCode))
            }
            val purchaseList = result1.purchasesList
            TaggedLog.logDebugTag(StringTableHelper.decode("", 182), PurchaseListSummary2(purchaseList))
            purchaseList
        }

        val jl = accountState
        val e = result.exceptionOrNull()
        var report = false
        if (e != null) {
            TaggedLog.log(scope, ExceptionDescriptionBuilder(jl, e))
            if (e !is CancellationException) {
                jl.status = BillingAccountManager.PurchaseStatus.FAILED
                jl.errors = listOf(e)
                report = true
            }
        }
        if (result.isSuccess) {
            TaggedLog.log(scope, PurchaseDescriptionBuilder(jl))
            jl.status = BillingAccountManager.PurchaseStatus.SUCCEEDED
            jl.errors = null
            report = true
        }
        // Reached on every outcome because runCatching holds all exceptions, so the count returns
        // to its entry value: for example 1 goes to 2 and back to 1.
        accountState.activeQueryCount = accountState.activeQueryCount - 1

        // notifyResult runs only after the count is decremented, so it sees the final status,
        // errors and count; a cancelled query skips it.
        if (report) {
            manager.notifyResult()
        }

        val finalResult = if (result.isFailure) {
            null
        } else {
            val list = result.getOrNull()
            list
        }
        TaggedLog.log(scope, ProductDescriptionBuilder(accountState))
        return finalResult
    }

    /**
     * Each builder reads activeQueryCount when invoked, not when created, so the logged count is
     * whatever the field holds at that moment.
     */
    class ReceiptDescriptionBuilder(private val accountState: BillingAccountManager.AccountState) : Function0<String> {
        override fun invoke(): String = "Purchase query started (active: ${accountState.activeQueryCount})"
    }

    class ExceptionDescriptionBuilder(private val accountState: BillingAccountManager.AccountState, private val e: Throwable) : Function0<String> {
        override fun invoke(): String = "Purchase query failed (active: ${accountState.activeQueryCount}): ${e.message}"
    }

    class PurchaseDescriptionBuilder(private val accountState: BillingAccountManager.AccountState) : Function0<String> {
        override fun invoke(): String = "Purchase query succeeded (active: ${accountState.activeQueryCount})"
    }

    class ProductDescriptionBuilder(private val accountState: BillingAccountManager.AccountState) : Function0<String> {
        override fun invoke(): String = "Purchase query finished (active: ${accountState.activeQueryCount})"
    }
}
