package com.prinovo.app.motion.activities

import app.export4.MediaRelinker
import kotlinx.coroutines.CoroutineScope

internal class LoadSceneCoroutine(private val activity: EditActivity) {

    /**
     * Coroutine body: hands the activity's scene holder to the media relinker.
     */
    suspend fun runSuspend(scope: CoroutineScope) {
        MediaRelinker.relinkMissingFiles(activity.sceneHolder, activity)
    }
}
