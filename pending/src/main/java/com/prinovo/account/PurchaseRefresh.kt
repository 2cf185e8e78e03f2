/*
 * Runs one purchase-loading attempt for an account state and records the outcome on that state.
 * The retry counter is raised for the attempt and lowered again afterwards. If the manager loads
 * purchases, the state is marked SUCCESS with errors cleared. If loading throws for any other
 * reason than cancellation, the state is marked FAILURE with that error. Either outcome asks the
 * result manager to report. A cancelled attempt leaves status and errors as they were and sends no
 * report.
 */
package com.prinovo.account

import com.prinovo.account.BillingAccountManager.AccountState
import com.prinovo.account.BillingAccountManager.PurchaseStatus
import kotlinx.coroutines.CoroutineScope
import app.logging2.logDebug
import util.StringDecoder
import text.TextDecoder
import java.util.concurrent.CancellationException

class PurchaseRefresh(
    val accountState: AccountState,
    private val resultManager: BillingAccountManager,
    private val manager: BillingAccountManager,
) {
    suspend fun runOnce(scope: CoroutineScope): List<SKUInfo>? {
        logDebug(scope) {TextDecoder.decode("", -32
        ) + accountState.label() + TextDecoder.decode("", 3) + accountState.retries() + ')'
        }
        accountState.setRetries(accountState.retries() + 1)

        // runCatching also catches CancellationException, so the next block must tell it apart
        // from real failures.
        val result = runCatching {
            BillingAccountManager.TaskContext(scope.coroutineContext, accountState)
            manager.loadPurchases(true)
        }
        // the result is reported only once a final status has been set
        var reportNeeded = false
        result.exceptionOrNull()?.let {error->
            logDebug(scope) {TextDecoder.decode("", 97) + accountState.label() + TextDecoder.decode("", -87) + error.message }
            if (error !is CancellationException) {
                accountState.setStatus(PurchaseStatus.FAILURE)
                accountState.setErrors(listOf(error))
                reportNeeded = true
            }
        }
        result.isSuccess.let {
            if (it) {
                logDebug(scope) {StringDecoder.decode(475, "") + accountState.label() + StringDecoder.decode(36, "") }
                accountState.setStatus(PurchaseStatus.SUCCESS)
                accountState.setErrors(null)
                reportNeeded = true
            }
        }
        // This runs even when loading threw, because runCatching has already caught the exception.
        accountState.setRetries(accountState.retries()-1)
        if (reportNeeded) {
            resultManager.reportResult()
        }
        logDebug(scope, AccountStateMessage(accountState))
        // Gives null when loading threw.
        return result.getOrNull()
    }
}
