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
}
