/*
 * Runs one suspendable step that passes the stored user id to the manager's device registrar.
 */
package com.prinovo.account

internal class SaveDeviceIdSuspend(private val manager: BillingAccountManager, private val userId: String) {


    suspend fun runSuspend(): Unit {
        manager.deviceRegistrar().registerUser(userId)
    }
}
