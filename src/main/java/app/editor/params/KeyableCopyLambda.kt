/*
 * Replaces the value of a Keyable at the element's current fractional time and returns the new
 * copy for a lens modification.
 */
package app.editor.params

import app.motion.time.SceneHelpers

import androidx.fragment.app.Fragment
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyWithValueForTime

class KeyableCopyLambda // copyWithValueForTime
	(private val scene: Scene, private val element: SceneElement, private val fragment: Fragment, private val value: Any) : Function1<Keyable<Float>, Keyable<Float>> {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(k: Keyable<Float>): Keyable<Float> {
		// The time is read from the fragment on each call, so it reflects the position when the
		// update runs.
		return (k as Keyable<Any>).copyWithValueForTime(scene, element, SceneHelpers.getElementFractionalTime(fragment), value) as Keyable<Float>
	}
}
