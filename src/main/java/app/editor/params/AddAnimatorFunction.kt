/*
 * Builds a two-argument function that returns a copy of a scene element with one animator added to
 * the keyable value a lens points at. The scene argument is not read.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.OnAddAutoAnimatorFailure
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.animators.Animator
import com.prinovo.app.motion.scene.copyAddingAnimator
import kotlin.jvm.internal.Lambda
import app.lens.Lens

internal class AddAnimatorFunction(
    private val lens: Lens<SceneElement, Keyable<out Any>>,
    private val animator: Animator<Any>)
    : Lambda<SceneElement?>(2), Function2<Scene, SceneElement, SceneElement?> {
    fun addAnimator(scene: Scene, element: SceneElement): SceneElement {
        @Suppress("UNCHECKED_CAST")
        val el = lens.get(element) as Keyable<Any>
        return lens.set(element, el.copyAddingAnimator(animator))
    }

    override fun invoke(s: Scene, e: SceneElement): SceneElement? {
        return try {
            addAnimator(s, e)
        } catch (ex: OnAddAutoAnimatorFailure) {
            null
        }
    }
}
