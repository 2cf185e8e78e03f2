/*
 * Function object that writes value into the element's keyable that lens selects, at the time
 * CopyKeyableWithFragmentValue reads from fragment.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Vector2D

import androidx.fragment.app.Fragment
import app.lens.Lens
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

class ApplyFragmentLens<T>(private val lens: Lens<SceneElement, Keyable<T>>,
                             private val fragment: Fragment,
                             private val value: T) : (Scene, SceneElement) -> SceneElement {

    /**
     * When lens.modify returns null, the element passed in is returned unchanged.
     */
    override fun invoke(scene: Scene, element: SceneElement) = lens.modify(element, CopyKeyableWithFragmentValue(scene, element, fragment, value)) ?: element
}
