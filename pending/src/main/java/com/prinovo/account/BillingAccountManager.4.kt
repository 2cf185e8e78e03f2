package com.prinovo.account

import com.prinovo.account.AccountManager.AccountState
import com.prinovo.account.AccountManager.PurchaseStatus
import com.prinovo.account.AccountManager.TaskContext
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import app.logging2.TaggedLog
import cipher.StringCipher
import strings.StringTableHelper
import java.util.concurrent.CancellationException

private class RetryStatusMessage(private val account: AccountState) : () -> String {
    override fun invoke(): String {
        return StringCipher.xorChars(1677, "") +
            account.name +
            StringCipher.xorChars(493, "")
    }
}

private class FailureMessage(private val account: AccountState, private val error: Throwable) : () -> String {
    override fun invoke(): String {
        return StringCipher.xorChars(6, "") +
            account.name +
            StringCipher.xorChars(6, "") +
            error.message
    }
}

/**
 * Runs one fetch attempt for [account] through [manager], records the outcome on [account]
 * and saves through [stateStore] when an outcome was recorded. Returns the fetched list, or
 * null when the attempt failed.
 */
suspend fun CoroutineScope.runSuspend(
    account: AccountState,
    stateStore: AccountManager,
    manager: AccountManager,
    retry: Boolean
): List<SKUInfo>? {
    TaggedLog.logDebug(this, RetryDetail(account))
    account.count += 1
    val result = runCatching {
        TaskContext(this.coroutineContext, account)
        manager.fetchLicenses(false, retry, true)
    }
    var changed = false
    result.exceptionOrNull()?.let { exception ->
        TaggedLog.logDebug(this, FailureMessage(account, exception))
        // A cancelled attempt is neither a failure nor a success, so nothing is recorded
        if (exception !is CancellationException) {
            account.status = PurchaseStatus.FAILED
            account.errors = listOf<Throwable>(exception)
            changed = true
        }
    }
    if (result.isSuccess) {
        TaggedLog.logDebug(this, RetryStatusMessage(account))
        account.status = PurchaseStatus.SUCCESS
        account.errors = null
        changed = true
    }
    account.count -= 1
    if (changed) {
        stateStore.saveAccountState()
    }
    val licenses = result.getOrNull()
    TaggedLog.logDebug(this, ProgressDetail(account))
    return licenses
}

object DefaultLabel : () -> String {
    override fun invoke() = StringCipher.xorChars(1225, "")
}

object StaticLabel : () -> String {
    override fun invoke() = StringCipher.xorChars(62, "")
}

class PurchaseCountSummary(private val purchases: List<Purchase>) : () -> String {
    override fun invoke() : String {
        return StringTableHelper.decode("", 6) +
            purchases.size
    }
}

class PurchaseDescription2(private val purchase: Purchase) : () -> String {
    override fun invoke(): String {
        return StringTableHelper.decode("", 130) +
            purchase.originalJson
    }
}

object OptionalDetailLabel : () -> String {
    override fun invoke(): String {
        return StringCipher.xorChars(60, "")
    }
}

class ProgressDetail(private val account: AccountState) : () -> String {
    override fun invoke(): String {
        return StringTableHelper.decode("", 799) +
            account.name +
            StringTableHelper.decode("", 2) +
            account.count +
            ')'
    }
}

class RetryDetail(private val account: AccountState) : () -> String {
    override fun invoke(): String {
        return StringCipher.xorChars(2499, "") +
            account.name +
            StringCipher.xorChars(385, "") +
            account.count +
            ')'
    }
}
