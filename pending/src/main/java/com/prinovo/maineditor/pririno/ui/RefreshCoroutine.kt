/*
 * Wraps a reload of the action source in a suspending call for coroutine launches.
 */
package com.prinovo.maineditor.pririno.ui

import actions.ActionSource
import kotlinx.coroutines.CoroutineScope

class RefreshCoroutine(private val source: ActionSource) {
    suspend fun runSuspend(scope: CoroutineScope) {
        source.reload()
    }
}
