/*
 * Keeps the resumable state of a suspended BillingAccountManager.pollClearFlush call. Each resume
 * stores the outcome, flags the label and re-enters pollClearFlush with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.prinovo.account

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspended state of BillingAccountManager.pollClearFlush.
internal class XhcContinuation(
    private val manager: BillingAccountManager,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing with Int.MIN_VALUE sets the sign bit and leaves the lower label bits unchanged.
        label = label or Int.MIN_VALUE
        return (suspend { manager.pollClearFlush() }).startCoroutineUninterceptedOrReturn(this)
    }
}
