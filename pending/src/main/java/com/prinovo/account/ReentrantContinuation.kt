/*
 * Continuation for a suspending call in BillingAccountManager: each resumption stores the result,
 * marks the label and hands itself back to resumeAfterSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.prinovo.account

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ReentrantContinuation(
    manager: BillingAccountManager,
    completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    private val manager: BillingAccountManager
    var result: Any? = null
    var label: Int = 0

    init { this.manager = manager }
    override fun invokeSuspend(result: Result<Any?>): Any? = (
            run { this.label = label or Int.MIN_VALUE
                  this.result = result
                  BillingAccountManager.resumeAfterSuspend(manager, this)
            })
}
