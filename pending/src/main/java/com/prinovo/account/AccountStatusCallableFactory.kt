/*
 * Produces, on each invoke, a suspend function that sends an account status request through a
 * Firebase HTTPS callable, with the endpoint name and callable captured by the returned lambda.
 */
package com.prinovo.account

import com.google.firebase.functions.FirebaseFunctions
import util.StringDecoder

internal object AccountStatusCallableFactory :
    () -> suspend (IAPBackend.AccountStatusRequest) -> IAPBackend.AccountStatusResponse {
    override fun invoke(): suspend (IAPBackend.AccountStatusRequest) -> IAPBackend.AccountStatusResponse {
        val accountStatusEndpoint = StringDecoder.decode("", 2025)
        val accountStatusCallable = FirebaseFunctions.getInstance()
            .getHttpsCallable(accountStatusEndpoint)
        // Every call of the returned lambda reuses the captured callable; calling invoke again
        // resolves a new one.
        return { request ->
            IAPBackend.callFunction(accountStatusEndpoint, accountStatusCallable, request)
        }
    }
}
