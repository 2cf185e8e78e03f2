package com.prinovo.app.motion.activities

import e.EM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SheetStateListener(private val scope: CoroutineScope, private val activity: MyAccountActivity) : (EM) -> Boolean {
    override fun invoke(value: EM): Boolean {
        if (value == EM.Hidden) {
            scope.launch {
                runSuspend(activity)
            }
        }
        return true
    }
}
