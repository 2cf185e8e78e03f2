/*
 * Scene-element transform that rewrites the keyable reached by the lens with a
 * Vector2DKeyableCopier carrying the captured value, returning the unchanged element when the lens
 * yields null or a KeypadException is thrown, so the result is never null.
 */
package app.editor.params

import androidx.fragment.app.Fragment
import com.prinovo.app.motion.activities.edit.fragments.KeypadException
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import kotlin.jvm.internal.Lambda
import app.lens.Lens

class SceneElementUpdateLambda(
    private val lens: Lens<SceneElement, Keyable<Vector2D>>,
    private val fragment: Fragment,
    private val value: Any?
)
  : Lambda<SceneElement>(2), Function2<Scene, SceneElement, SceneElement> {

  fun updateElement(scene: Scene, element: SceneElement): SceneElement =
      lens.modify(element, Vector2DKeyableCopier(scene, element, fragment, value)) ?: element

  override fun invoke(p1: Scene, p2: SceneElement): SceneElement = try {
    updateElement(p1, p2)
  } catch (e1: KeypadException) {
    p2
  }
}
