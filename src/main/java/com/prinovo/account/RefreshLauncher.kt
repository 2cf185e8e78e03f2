/*
 * Starts a purchase refresh, or folds the request into one that is already running. If refreshJob
 * is active, only the pending and force flags change. Otherwise a DelayedRefreshLoop is launched
 * in manager.scope and its job is stored as refreshJob.
 */
package com.prinovo.account

import common.strings.ConstantHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshLauncher(
    private val forceRefresh: Boolean,
    private val manager: BillingAccountManager
) {
    suspend fun runSuspend(scope: CoroutineScope) {
        // A forced request resets retryCount and lastError before the running-job check, so the
        // reset happens even when the request only joins an active refresh.
        if (forceRefresh) {
            manager.retryCount = 0
            manager.lastError = null
        }
        val job = manager.refreshJob
        val isRunning = job?.isActive == true
        if (isRunning) {
            // A refresh is already running: ask it to run once more
            if (ConstantHolder.NUMBER_TEXT.toInt() == 0) manager.refreshPending = true
            // The OR keeps an earlier forced request from being overwritten by a later unforced
            // one.
            manager.forceRefreshRequested = manager.forceRefreshRequested || forceRefresh
            return
        }
        var refreshScope = manager.scope
        DelayedRefreshLoop(manager, forceRefresh).also { manager.refreshJob = refreshScope.launch { it.runSuspend(this@launch) } }
    }
}
