/*
 * Carries the suspended state of BillingAccountManager.runSignBitQuery. Each resume stores the
 * Result, sets the sign bit of label and re-enters that method with this object. Its saved fields
 * are left for runSignBitQuery to read and write.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.prinovo.account

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SignBitContinuation(
    private val manager: BillingAccountManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var savedArg: Any? = null
    var savedScope: Any? = null
    var savedInstance: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // sign bit marks the continuation as being resumed
        label = label or Int.MIN_VALUE
        return manager.runSignBitQuery(this)
    }
}
