package com.prinovo.app.motion.activities

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.keyable

// Returns a copy of the element with one keyable transform property reset to zero
internal object ResetTransformLambda : (Scene, SceneElement) -> SceneElement {
    override operator fun invoke(s: Scene, el: SceneElement): SceneElement {
        val t = el.transform
        // Only anchorX is replaced; copy keeps every other transform field as it was.
        val newT = t.copy(
            anchorX = keyable(0.0f)
        )
        return el.copy(transform = newT)
    }
}
