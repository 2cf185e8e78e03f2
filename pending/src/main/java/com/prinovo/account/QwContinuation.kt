/*
 * Keeps the resumable state of a suspended BillingAccountManager.runClearFlush call. Each resume
 * stores the outcome, flags the label and re-enters runClearFlush with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.prinovo.account

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspended state of BillingAccountManager.runClearFlush.
internal class QwContinuation(
    private val manager: BillingAccountManager,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var flag1: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing with Int.MIN_VALUE sets the label's sign bit and keeps its lower bits.
        label = label or Int.MIN_VALUE
        return (suspend { manager.runClearFlush(null) }).startCoroutineUninterceptedOrReturn(this)
    }
}
