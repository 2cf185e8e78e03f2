/*
 * Turns a callback that reports a billing client or an error into the resumption of a coroutine.
 * Every call resumes the held continuation, either with the client or with an exception.
 */
package com.prinovo.account

import app.wellafen.PurchaseError
import com.android.billingclient.api.BillingClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BillingResultCallback(
    val continuation: Continuation<BillingClient>
) : ((BillingClient?, PurchaseError?) -> Unit) {
    override fun invoke(result: BillingClient?, error: PurchaseError?) {
        // The error is checked first, so if both arguments are non-null the continuation fails
        // with IAPBillingClientErrorException and the client is ignored.
        when {
            error != null -> {
                continuation.resumeWithException(IAPBillingClientErrorException(error))
            }
            result != null -> {
                continuation.resume(result)
            }
            else -> {
                // With both arguments null there is neither a client nor an error to pass on, so
                // the caller receives a bare IllegalStateException.
                continuation.resumeWithException(
                    IllegalStateException()
                )
            }
        }
    }
}
