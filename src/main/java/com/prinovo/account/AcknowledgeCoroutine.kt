/*
 * Asks the manager to acknowledge purchases when it judges that acknowledgement is needed.
 */
package com.prinovo.account

internal suspend fun acknowledgeCoroutine(manager: BillingAccountManager) {
    manager.acknowledgeIfNeeded()
}
