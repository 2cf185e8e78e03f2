package com.prinovo.account

import common.strings.ConstantHolder
import billing2.PurchasesResult
import billing2.queryPurchases
import com.android.billingclient.api.Purchase
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import codec.StringCodec
import util.RandomUtils
import app.di.AppHolder
import billing.AccountStatus
import cipher.TextCipher
import kotlinx.coroutines.coroutineScope
import util.StringDecoder
import app.logging2.ContextUtils
import app.logging2.TaggedLog
import android.net.ConnectivityManager
import android.net.Network
import cipher.StringCipher
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.launch
import com.prinovo.account.AccountManager.AccountState
import com.prinovo.account.AccountManager.PurchaseStatus
import com.prinovo.account.AccountManager.TaskContext
import strings.StringTableHelper
import java.util.concurrent.CancellationException

/**
 * BillingAccountManager
 * - Network regained -> refresh when ready, then sync entitlements
 * - Message builders for log output (encoded strings)
 */
object BillingAccountManager : BillingManager {

    // Runs once the authentication state has changed.
    private val authStateChangedBlock: suspend CoroutineScope.() -> Unit = {
        refreshAuthState()
        if (isSignedIn.value) {
            syncAccount()
        }
        authStateChanging = false
        refresh()
    }

    // Starts the purchase query in its own coroutine and returns it unawaited.
    private fun purchaseQuery(handle: ClientHandle): suspend CoroutineScope.() -> Deferred<PurchasesResult> = {
        async {
            val client = billingClientFor(handle)
            var seed = 1
            val key: Int
            if (Integer.parseInt("0") != 0) {
                key = 1
            } else {
                seed = RandomUtils.nextKey()
                key = -26
            }
            val type = RandomUtils.decode(key, if (seed * 5 % seed != 0) RandomUtils.decode(91, "") else ConstantHolder.queryType)
            queryPurchases(client, type)
        }
    }

    // Message texts are stored encoded and decoded on demand.
    private val queryMessage: () -> String = {
        val seed: Int
        val divisor: Int
        val key: Int
        if (Integer.parseInt("0") != 0) {
            seed = 1
            divisor = 1
            key = 1
        } else {
            seed = RandomUtils.nextKey()
            key = -89
            divisor = seed
        }
        RandomUtils.decode(key, if (seed * 2 % divisor == 0) "" else StringCodec.decode("%0 65", 24))
    }

    private fun purchaseMessage(purchase: Purchase): () -> String = {
        val seed: Int
        val factor: Int
        val divisor: Int
        if (Integer.parseInt("0") != 0) {
            seed = 1
            factor = 1
            divisor = 1
        } else {
            seed = StringCodec.nextKey()
            factor = 3
            divisor = seed
        }
        val prefix = if (seed * factor % divisor == 0) "" else RandomUtils.decode(31, "")
        StringBuilder()
            .append(if (Integer.parseInt("0") == 0) StringCodec.decode(prefix, 143) else prefix)
            .append(purchase)
            .toString()
    }

    private val initMessage: () -> String = {
        val seed: Int
        val divisor: Int
        val key: Int
        if (Integer.parseInt("0") != 0) {
            seed = 1
            divisor = 1
            key = 1
        } else {
            seed = RandomUtils.nextKey()
            key = 59
            divisor = seed
        }
        RandomUtils.decode(key, if (seed * 4 % divisor != 0) RandomUtils.decode(65, "") else "")
    }

    private val purchaseHandledMessage: () -> String = {
        val seed = StringCodec.nextKey()
        StringCodec.decode(if (seed * 5 % seed == 0) "" else RandomUtils.decode(7, ""), 59)
    }

    private fun accountDocumentMessage(doc: AccountDoc): () -> String = {
        var seed = 1
        val flag: Int
        val key: Int
        if (Integer.parseInt("0") != 0) {
            flag = 9
            key = 1
        } else {
            key = 4
            flag = 11
        }
        val factor: Int
        val divisor: Int
        if (flag != 0) {
            seed = RandomUtils.nextKey()
            factor = 5
            divisor = seed
        } else {
            factor = 1
            divisor = 1
        }
        StringBuilder()
            .append(RandomUtils.decode(key, if (seed * factor % divisor == 0) "" else RandomUtils.decode(24, "")))
            .append(doc)
            .toString()
    }

    private val accountDocumentChangedMessage: () -> String = {
        val seed = StringCodec.nextKey()
        StringCodec.decode(if (seed * 3 % seed == 0) "" else RandomUtils.decode(63, ""), 4)
    }

    private fun firestoreMessage(result: DocumentSnapshot): () -> String = {
        val builder = StringBuilder()
        var seed = 1
        val flag: Int
        val key: Int
        if (Integer.parseInt("0") != 0) {
            flag = 6
            key = 1
        } else {
            key = 3
            flag = 5
        }
        val factor: Int
        val divisor: Int
        if (flag != 0) {
            seed = RandomUtils.nextKey()
            factor = 2
            divisor = seed
        } else {
            factor = 1
            divisor = 1
        }
        val text = RandomUtils.decode(key, if (seed * factor % divisor != 0) RandomUtils.decode(41, "") else "")
        val value: DocumentSnapshot?
        if (Integer.parseInt("0") != 0) {
            value = null
        } else {
            builder.append(text)
            value = result
        }
        builder.append(value!!.data).toString()
    }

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

    inner class NetworkAvailabilityCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            getScope().launch {
                TaggedLog.logDebugObject(this, NetworkStateLogger)
                if (hasCloudLicenses().value) {
                    if (isReady()) {
                        refreshLicenses()
                    }
                }
                syncEntitlements()
            }
        }
    }

    object NetworkStateLogger : Function0<String> {
        override fun invoke(): String {
            val key = StringCipher.seed()
            return StringCipher.decode(if (key * 2 % key == 0) "" else StringDecoder.decode(106, ""), 108)
        }
    }

    private class PurchaseListSummary2(
        private val purchases: List<Purchase>
    ): Function0<String> {
        override fun invoke(): String {
            val key = StringCipher.seed()
            val prefix = StringCipher.decode(if (key * 2 % key != 0) StringCipher.decode("", 50) else "", 129)
            val separatorKey = StringCipher.seed()
            val separator = StringCipher.decode(
                if (separatorKey * 5 % separatorKey == 0) "" else StringCipher.decode("", 119), 2135)
            return prefix + purchases.size + separator + purchases
        }
    }

    object ConstantStringFunctionA : Function0<String> {
        override fun invoke(): String {
            val key = StringDecoder.seed()
            return StringDecoder.decode(29, if (key * 4 % key == 0) "" else StringDecoder.decode(36, ""))
        }
    }

    object ConstantStringFunctionB : Function0<String> {
        override fun invoke(): String {
            val key = StringCipher.seed()
            return StringCipher.decode(if (key * 2 % key == 0) "" else StringCipher.decode("", 44), 3)
        }
    }

    object ConstantStringFunctionC : Function0<String> {
        override fun invoke(): String {
            val key = StringDecoder.seed()
            return StringDecoder.decode(166, if (key * 5 % key == 0) "" else StringDecoder.decode(71, ""))
        }
    }

    private class SkuCountSummary(
        private val manager: BillingAccountManager
    ): Function0<String> {
        override fun invoke(): String {
            val key = StringDecoder.seed()
            return StringDecoder.decode(78, if (key * 3 % key == 0) "" else StringCipher.decode("", 16)) +
                manager.getSkuList().size
        }
    }

    object ConstantStringFunctionD : Function0<String> {
        override fun invoke(): String {
            val key = StringDecoder.seed()
            return StringDecoder.decode(4, if (key * 4 % key != 0) StringCipher.decode("", 33) else "")
        }
    }

    private class SkuQueryLauncher(
        private val list: List<SKUInfo>,
        private val sku: String,
        private val request: PurchaseRequest,
        private val manager: BillingAccountManager,
    ) {
        fun runSuspend(scope: CoroutineScope): Deferred<List<SkuDetails>?> = scope.async {
            val details = SkuDetailsQuery(list, sku, request, manager).runSuspend()
            return@async details
        }
    }

    class SkuDetailsQuery(
        private val list: List<SKUInfo>,
        private val sku: String,
        private val request: PurchaseRequest,
        private val manager: BillingAccountManager,
    ) {
        suspend fun runSuspend(): List<SkuDetails>? {
            return fetchSkuDetails(request, manager, list, sku)
        }
    }

    private class DescriptionSupplier(private val request: PurchaseRequest) : () -> String {
        override fun invoke(): String = buildString {
            // The seed check always passes for a non-zero seed, so the plain key is decoded
            append(RandomUtils.randomInt().let { seed ->
                RandomUtils.xorChars(8, if (seed * 2 % seed == 0) "" else StringTables.StringTableHelper.decode("", 94))
            })
            append(request.details().text())
        }
    }

    private object DefaultTagSupplier : () -> String {
        override fun invoke(): String = buildString {
            append(RandomUtils.randomInt().let { seed ->
                RandomUtils.xorChars(6, if (seed * 4 % seed == 0) "" else StringTables.StringTableHelper.decode("", 16))
            })
        }
    }

    private object DefaultNameSupplier2 : () -> String {
        override fun invoke(): String = buildString {
            append(StringTables.StringTableHelper.randomInt().let { seed ->
                StringTables.StringTableHelper.decode(if (seed * 2 % seed == 0) "" else RandomUtils.xorChars(11, ""), 158)
            })
        }
    }

    /**
     * Reads the cloud storage config from [snapshot] and hands its benefit values to [manager].
     */
    class CloudConfigLoader(private val snapshot: DocumentSnapshot, private val manager: BillingAccountManager) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            if (snapshot.exists()) {
                val config = snapshot.toObject(CloudStorageConfig::class.java)
                manager.benefitValueStore.update(config?.benefitValues)
            }
        }

    }
}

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
