package com.prinovo.account

import android.net.ConnectivityManager
import android.net.Network
import cipher.StringCipher
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import util.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.logging2.TaggedLog
/**
 * BillingAccountManager
 * - Network regained -> refresh when ready, then sync entitlements
 * - Message builders for log output (encoded strings)
 */
class BillingAccountManager {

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

}
