package com.prinovo.app.motion.activities

import com.prinovo.app.motion.scene.KeyableTransform
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

// Keeps the element's location; every other transform property goes back to its default.
object ResetTransform : (Scene, SceneElement) -> SceneElement {
    override fun invoke(scene: Scene, element: SceneElement): SceneElement {
        return element.copy(
            transform = KeyableTransform(
                element.transform.location
            )
        )
    }
}
