/*
 * Serves as a bottom-sheet state-change callback, scheduling a scene-type reset in the given scope
 * when the sheet becomes hidden.
 */
package com.prinovo.app.motion.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetValue as SheetVisibility

class EditActivitySheetStateHandler(
    private val scope: CoroutineScope,
    private val activity: EditActivity
) : (SheetVisibility) -> Boolean {

    // Every state change is accepted; hiding the sheet resets the scene type shortly afterwards
    override fun invoke(visibility: SheetVisibility): Boolean {
        when (visibility) {
            SheetVisibility.Hidden -> {
                scope.launch {
                    // The 500 ms wait runs inside the coroutine, so invoke still returns
                    // immediately; if the scope is cancelled first, the reset is skipped.
                    delay(500)
                    activity.viewModel.resetSceneType()
                }
                return true
            }
            else -> {
                return true
            }
        }
    }
}
