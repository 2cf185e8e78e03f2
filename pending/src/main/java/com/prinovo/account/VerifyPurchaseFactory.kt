package com.prinovo.account

import com.google.firebase.functions.FirebaseFunctions
import util.StringDecoder
import kotlin.coroutines.Continuation

// Looks up the HTTPS callable and wraps it in the suspending verifier.
private object VerifyPurchaseFactory : () -> (IAPBackend.VerifyPurchaseRequest, Continuation<IAPBackend.VerifyPurchaseResponse>) -> Any? {
    override fun invoke(): (IAPBackend.VerifyPurchaseRequest, Continuation<IAPBackend.VerifyPurchaseResponse>) -> Any? {
        val name = StringDecoder.decode("", -7)

        val fn = FirebaseFunctions.getInstance().getHttpsCallable(name)

        return VerifyPurchaseCoroutine(name, fn, null)
    }
}
