package com.prinovo.account

import app.wellafen.PurchaseError
import com.android.billingclient.api.NS
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

class BillingClientResumer(private val continuation: Continuation<NS?>) :
    Function2<NS?, PurchaseError?, Unit> {
    override fun invoke(client: NS?, error: PurchaseError?) {
        if(error != null) {
            continuation.resumeWith(Result.success(null))
        } else if (client != null) {
            continuation.resumeWith(Result.success(client))
        } else {
            continuation.resumeWith(Result.failure(IllegalStateException()))
        }
    }
}
