package com.prinovo.app.motion.activities

import com.prinovo.app.motion.scene.KeyableVector2D
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

// Keeps the location and sets the transform's second property to zero.
object ResetLocation : (Scene, SceneElement) -> SceneElement {
    override fun invoke(scene: Scene, element: SceneElement): SceneElement {
        return element.copy(
            transform = element.transform.copy(element.transform.location, KeyableVector2D.ZERO)
        )
    }
}
