/*
 * Restarts a suspended syncLicenses call on a BillingAccountManager. invokeSuspend stores the
 * resumed result, sets the sign bit of flags, and calls syncLicenses with a null argument and this
 * continuation. The saved* fields are never read or written inside this class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.prinovo.account

import kotlin.coroutines.Continuation

class ResumableCall(
    private val manager: BillingAccountManager,
    it: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(it) {
    var savedState: Any? = null
    var savedValue: Any? = null
    var savedResult: Any? = null
    var flags: Int = 0
    var savedOwner: Any? = null
    var savedFlow: Any? = null
    var savedCoroutine: Any? = null
    var result: Any? = null

    override fun invokeSuspend(data: Result<Any?>): Any? {
        result = data
        flags = flags or Integer.MIN_VALUE
        return BillingAccountManager.syncLicenses(manager,null, this)
    }
}
