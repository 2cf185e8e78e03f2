/*
 * Carries the suspended state of BillingAccountManager.runMaskedQuery, so that each resume
 * re-enters that method with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.prinovo.account

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MaskedContinuation(private val manager: BillingAccountManager, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    var result: Any? = null
    var label = 0

    var savedArg: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the whole Result wrapper, not its unwrapped value, for runMaskedQuery to read.
        this.result = result
        // sign bit marks the continuation as being resumed
        label = label or Int.MIN_VALUE
        return manager.runMaskedQuery(null, this)
    }
}
