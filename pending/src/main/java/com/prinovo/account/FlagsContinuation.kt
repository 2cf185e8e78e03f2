/*
 * Resumes a suspended fetchLicenses call on a BillingAccountManager. On each resumption it stores
 * the incoming result and sets the sign bit of flags. It then calls fetchLicenses again with false
 * arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.prinovo.account

import kotlin.coroutines.Continuation

class FlagsContinuation(
    private val manager: BillingAccountManager,
    it: Continuation<Any?>
) : kotlin.coroutines.jvm.internal.ContinuationImpl(it) {
    var result: Any? = null
    var flags: Int = 0
    var savedArg: Any? = null

    override fun invokeSuspend(data: Result<Any?>): Any? {
        result = data
        flags = flags or Integer.MIN_VALUE
        return BillingAccountManager.fetchLicenses(manager, false,
            fetchReceipts = false,
            forceRefresh = false,
            this
        )
    }
}
