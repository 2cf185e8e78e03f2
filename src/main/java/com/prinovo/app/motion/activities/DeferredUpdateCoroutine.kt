/*
 * Hides the given bottom sheet state, then refreshes the activity's import tracker. Because hide
 * suspends, the refresh happens only after hiding returns, and the scope argument is not used.
 */
package com.prinovo.app.motion.activities

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class DeferredUpdateCoroutine(
    private val source: ModalBottomSheetState,
    private val activity: EditActivity
) {
    suspend fun runWithScope(scope: CoroutineScope) {
        val parseInt = Integer.parseInt("0")
        val actionSource: ModalBottomSheetState?
        if (parseInt != 0) {
            actionSource = null
        } else {
            actionSource = source
        }
        actionSource!!.hide()
        EditActivity.getImportTracker(activity).refresh()
    }
}
