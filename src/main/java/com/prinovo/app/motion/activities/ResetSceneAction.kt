/*
 * Menu callback set by ResetSceneItem. It stores a copy of the scene in the holder with only
 * thumbnailTime changed.
 */
package com.prinovo.app.motion.activities


/**
 * Sets the scene's thumbnail time to -1
 */
internal class ResetSceneAction(private val activity: EditActivity) : Function0<Unit> {
    override fun invoke() {
        val holder = activity.sceneHolder
        val scene = activity.sceneHolder.scene
        holder.scene = scene.copy(thumbnailTime = -1)
    }
}
