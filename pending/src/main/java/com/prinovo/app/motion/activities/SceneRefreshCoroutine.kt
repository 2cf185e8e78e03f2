/*
 * Suspend block that reloads the activity's scene and then relinks missing media files against the
 * scene holder.
 */
package com.prinovo.app.motion.activities

import kotlinx.coroutines.CoroutineScope
import app.export4.MediaRelinker

class SceneRefreshCoroutine(private val activity: EditActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadScene()
        // Runs after loadScene so relinking works on the freshly loaded holder.
        MediaRelinker.relinkMissingFiles(activity.getSceneHolder(), activity)
    }
}
