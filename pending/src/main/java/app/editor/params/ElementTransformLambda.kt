/*
 * Acts as a (Scene, SceneElement) function that rewrites an element through the lens, using a
 * QuaternionKeyableCopier built from the scene, element, fragment and new value. invoke returns
 * the modified element, or null if ShowKeypadException is thrown.
 */
package app.editor.params

import androidx.fragment.app.Fragment
import app.lens.Lens
import com.prinovo.app.motion.activities.edit.fragments.KeypadContext
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

class ElementTransformLambda(
    private val lens: Lens,
    private val fragment: Fragment,
    private val value: Any?
) : (Scene, SceneElement) -> SceneElement? {
    private fun transformElement(scene: Scene, element: SceneElement): SceneElement {

            // The cast expects lens.modify to hand back a SceneElement for a SceneElement input.
            return lens.modify(element, QuaternionKeyableCopier(scene, element, fragment, value)) as SceneElement
    }
    override fun invoke(p1: Scene, p2: SceneElement): SceneElement? {

        return try {
            transformElement(p1, p2)
        } catch (e: KeypadContext.ShowKeypadException) {
            null
        }

    }
}
