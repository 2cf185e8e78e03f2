/*
 * Stores in the holder a copy of the scene whose thumbnailTime is the current frameStart. After
 * that the menu offers reset instead of set.
 */
package com.prinovo.app.motion.activities

import editing.frameStart

internal class ThumbnailSceneAction(private val activity: EditActivity) : Function0<Unit> {
    override fun invoke() {
        val holder = activity.sceneHolder
        val scene = activity.sceneHolder.scene
        holder.scene = scene.copy(thumbnailTime = activity.frameStart)
    }
}
