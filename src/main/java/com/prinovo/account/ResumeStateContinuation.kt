/*
 * Keeps the resumable state of a suspended BillingAccountManager.runSync call, with slots for the
 * values saved across its suspension points. Each resume stores the outcome, flags the label and
 * re-enters runSync.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.prinovo.account

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspended state of BillingAccountManager.runSync.
internal class ResumeStateContinuation(
    private val manager: BillingAccountManager,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var result: Any? = null
    var field0: Any? = null
    var flag0: Boolean = false
    var field1: Any? = null
    var field2: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit through Int.MIN_VALUE keeps the lower label bits intact.
        label = label or Int.MIN_VALUE
        // The resumed call passes false, unlike the periodic loop, which calls runSync(true).
        return (suspend { manager.runSync(false) }).startCoroutineUninterceptedOrReturn(this)
    }
}
