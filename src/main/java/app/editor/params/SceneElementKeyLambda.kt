package app.editor.params

import androidx.fragment.app.Fragment
import app.lens.Lens
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

/**
 * Writes the value into the element's keyable at the current time through the lens
 */
class SceneElementKeyLambda(
	private val lens: Lens<SceneElement, Keyable<Float>>,
	private val fragment: Fragment,
	private val value: Any) : Function2<Scene, SceneElement, SceneElement> {
	override fun invoke(scene: Scene, e: SceneElement): SceneElement {
		return lens.modify(e, KeyableCopyLambda(scene, e, fragment, value)) as SceneElement
	}
}
