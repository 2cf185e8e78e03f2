package com.prinovo.account

import app.di.AppHolder
import billing.AccountStatus
import cipher.TextCipher
import kotlinx.coroutines.coroutineScope
import util.StringDecoder
import app.logging2.ContextUtils
import app.logging2.TaggedLog

class BillingAccountManager {

    suspend fun runSuspend(force: Boolean): Unit = coroutineScope {
        TaggedLog.logDebugObject(this) { "refreshPurchaseState" }

        if (isLicensed.value && canRestore()) {
            restoreAccount()
        }
        if (accountStatus != AccountStatus.READY) {
            resetAccount()
        }
        val k = loadAccounts(force)
        applyPurchases(k, force)
        refreshPurchases()
        // 未購入の場合のみ、ネットワーク接続があれば購入情報を再取得（最大3回）
        if (!isLicensed.value && lastError == null && retryCount < 3) {
            val context = AppHolder.getApplication().applicationContext
            if (ContextUtils.hasNetworkConnection(context)) {
                retryCount++
                try {
                    middleware.queryPurchases().licenses
                } catch (e: Exception) {
                    null
                }?.let {
                    updateLicenses(it)
                }
            }
        }
        waitForNextCheck()
    }

    private class ErrorMessage(private val h: AccountState, private val e: Throwable) : () -> String {
        override fun invoke(): String {
            return StringDecoder.decode(19, "") + h.status + StringDecoder.decode(147, "") + e.message
        }
    }

    private class AccountMessage(private val h: AccountState) : () -> String {
        override fun invoke(): String {
            return StringDecoder.decode(1683, "") + h.status + StringDecoder.decode(4, "") + h.details + ")"
        }
    }

    private class StateMessage(private val h: AccountState) : () -> String {
        override fun invoke(): String {
            return StringDecoder.decode(6, "") + h.status + StringDecoder.decode(-60, "") + h.details + ")"
        }
    }

    private class RetryMessage(private val h: AccountState) : () -> String {
        override fun invoke(): String {
            return TextCipher.decode("", 693) + h.status + TextCipher.decode("", 6)
        }
    }
}
