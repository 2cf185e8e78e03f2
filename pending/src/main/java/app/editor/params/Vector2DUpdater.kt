package app.editor.params

import androidx.fragment.app.Fragment
import app.lens.ElementMaps
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

class Vector2DUpdater(
    private val lens: ElementMaps.Lens<com.prinovo.app.motion.scene.SceneElement>,
    private val fragment: Fragment,
    private val value: Any?
) : (Scene, SceneElement) -> SceneElement {
    override fun invoke(scene: Scene, element: SceneElement): SceneElement {
        return lens.modify(element, Vector2DKeyableCopier(scene, element, this.fragment, this.value)) as com.prinovo.app.motion.scene.SceneElement
    }
}
