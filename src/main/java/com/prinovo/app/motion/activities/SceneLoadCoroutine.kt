/*
 * Runs EditActivity.loadScene for the given activity inside a coroutine scope.
 */
package com.prinovo.app.motion.activities

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.invokeCoroutine(activity: EditActivity) {
    EditActivity.loadScene(activity)
}
