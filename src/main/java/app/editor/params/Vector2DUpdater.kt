/*
 * Scene update function built by ValuesChangeListener: it rewrites the element through the lens,
 * and Vector2DKeyableCopier sets the new value.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Vector2D

import com.prinovo.app.motion.scene.Keyable

import androidx.fragment.app.Fragment
import app.lens.Lens
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

class Vector2DUpdater(
    private val lens: Lens<SceneElement, Keyable<Vector2D>>,
    private val fragment: Fragment,
    private val value: Any?
) : (Scene, SceneElement) -> SceneElement {
    override fun invoke(scene: Scene, element: SceneElement): SceneElement {
        // The scene and element are passed to the copier because it needs them to key the value in
        // time.
        return lens.modify(element, Vector2DKeyableCopier(scene, element, this.fragment, this.value)) as com.prinovo.app.motion.scene.SceneElement
    }
}
