/*
 * Waits half a second, then calls the activity's sheet view model onLoading, suspending the caller
 * meanwhile.
 */
package com.prinovo.app.motion.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.runSuspend(activity: MyAccountActivity) {
    delay(500)
    MyAccountActivity.getViewModel(activity).onLoading()
}
