/*
 * Reacts to bottom sheet state changes. Reaching Hidden launches sheetHiddenDelay in the given
 * scope, so the caller is not blocked.
 */
package com.prinovo.app.motion.activities.main

import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetStateListener(private val scope: CoroutineScope, private val activity: MainActivity) : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(it: ModalBottomSheetValue): Boolean {
        if (it == ModalBottomSheetValue.Hidden) {
            scope.launch {
                sheetHiddenDelay(activity)
            } //Wait briefly, then notify the bottom sheet view model
        }
        // True is returned for every value, whether or not a notification was launched.
        return true
    }
}
