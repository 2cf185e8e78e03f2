package com.prinovo.app.motion.activities

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.keyable

internal class CenterElementLambda(private val activity: EditActivity) {

    /**
     * Moves the element's position to the center of the activity's current scene.
     * The scene argument is not used; the size comes from the activity's scene holder.
     */
    fun centerElement(scene: Scene, element: SceneElement): SceneElement {
        val tr = element.transform
        val target = Vector3D(
            x = activity.sceneHolder.scene.width / 2.0f,
            y = activity.sceneHolder.scene.height / 2.0f
        )
        val newTransform = tr.copy(location = keyable(target))
        return element.copy(transform = newTransform)
    }
}
