/*
 * Turns a callback that delivers a BillingClient or a PurchaseError into a resume of a suspended
 * continuation.
 */
package com.prinovo.account

import app.wellafen.PurchaseError
import com.android.billingclient.api.BillingClient
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

class BillingClientResumer(private val continuation: Continuation<BillingClient?>) :
    Function2<BillingClient?, PurchaseError?, Unit> {
    override fun invoke(client: BillingClient?, error: PurchaseError?) {
        // An error wins over a client and resumes with null rather than failing. Getting neither a
        // client nor an error fails with IllegalStateException.
        if(error != null) {
            continuation.resumeWith(Result.success(null))
        } else if (client != null) {
            continuation.resumeWith(Result.success(client))
        } else {
            continuation.resumeWith(Result.failure(IllegalStateException()))
        }
    }
}
