/*
 * Waits 500 milliseconds, then calls onLoaded on the activity's bottom sheet view model.
 */
package com.prinovo.app.motion.activities.main

import kotlinx.coroutines.delay

suspend fun sheetHiddenDelay(activity: MainActivity) {
    delay(500)
    MainActivity.getBottomSheetViewModel(activity).onLoaded()
}
