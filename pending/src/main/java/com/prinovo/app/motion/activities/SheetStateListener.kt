/*
 * Serves as a bottom sheet state-change callback: on Hidden it launches runSuspend in the given
 * scope. It accepts every requested state change.
 */
package com.prinovo.app.motion.activities

import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SheetStateListener(private val scope: CoroutineScope, private val activity: MyAccountActivity) : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(value: ModalBottomSheetValue): Boolean {
        if (value == ModalBottomSheetValue.Hidden) {
            scope.launch {
                runSuspend(activity)
            }
        }
        // Always true, so no transition is ever vetoed.
        return true
    }
}
