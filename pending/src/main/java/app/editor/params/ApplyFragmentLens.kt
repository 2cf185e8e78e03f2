package app.editor.params

import androidx.fragment.app.Fragment
import app.editor.params.Property
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

class ApplyFragmentLens<T>(private val lens: Property<SceneElement, Keyable<T>>,
                             private val fragment: Fragment,
                             private val value: T) : (Scene, SceneElement) -> SceneElement {

    override fun invoke(scene: Scene, element: SceneElement) = lens.modify(element, CopyKeyableWithFragmentValue(scene, element, fragment, value))
}
