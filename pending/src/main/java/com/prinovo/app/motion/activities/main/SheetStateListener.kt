package com.prinovo.app.motion.activities.main

import e.EM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetStateListener(private val scope: CoroutineScope, private val activity: MainActivity) : (EM) -> Boolean {
    override fun invoke(it: EM): Boolean {
        if (it == EM.Hidden) {
            scope.launch {
                sheetHiddenDelay(activity)
            } //Wait briefly, then notify the bottom sheet view model
        }
        return true
    }
}
