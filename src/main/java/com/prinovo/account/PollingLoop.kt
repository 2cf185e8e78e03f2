package com.prinovo.account

import kotlinx.coroutines.delay

internal class PollingLoop(private val manager: BillingAccountManager) {

    // Every 10 seconds, while polling continues, syncs when a sync is pending and otherwise clears the flag.
    suspend fun runSuspend(): Unit {
        while (manager.shouldContinue()) {
            delay(10000L)
            if (manager.pendingFlag()) {
                manager.runSync(true)
            }
            if (!manager.pendingFlag()) {
                manager.setFlag(false)
            }
        }
    }
}
