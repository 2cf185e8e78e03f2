/*
 * A coroutine block that runs the editor's suspending frame pump and ignores the scope argument.
 */
package com.prinovo.app.motion.activities

import kotlinx.coroutines.CoroutineScope

internal class ContinuationBackground(private val activity1: EditActivity) : suspend CoroutineScope.() -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            activity1.pumpFramesSuspend()
        }
    }
