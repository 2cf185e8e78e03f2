/*
 * Returns a copy of an element with the aspect ratio lock in its transform flipped.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

internal object ToggleAspectRatioLambda {

    /**
     * Calling this twice restores the original flag.
     */
    fun toggleAspectRatio(scene: Scene, el: SceneElement): SceneElement {
        return el.copy(
                transform = el.transform.copy(
                        lockAspectRatio = !el.transform.lockAspectRatio
                )
        )
    }
}
