package com.prinovo.account

import app.wellafen.PurchaseError
import com.android.billingclient.api.NS
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BillingResultCallback(
    val continuation: Continuation<NS>
) : ((NS?, PurchaseError?) -> Unit) {
    override fun invoke(result: NS?, error: PurchaseError?) {
        when {
            error != null -> {
                continuation.resumeWithException(IAPBillingClientErrorException(error))
            }
            result != null -> {
                continuation.resume(result)
            }
            else -> {
                continuation.resumeWithException(
                    IllegalStateException()
                )
            }
        }
    }
}
