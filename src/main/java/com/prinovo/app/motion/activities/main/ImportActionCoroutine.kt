/*
 * Hides the bottom sheet, suspending until that finishes, then calls onLoaded on the activity's
 * bottom sheet view model.
 */
package com.prinovo.app.motion.activities.main

import androidx.compose.material.ModalBottomSheetState

suspend fun importActionCoroutine(source: ModalBottomSheetState, activity: MainActivity){
    source.hide()
    MainActivity.getBottomSheetViewModel(activity).onLoaded()

}
