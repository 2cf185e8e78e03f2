/*
 * Single-argument function that takes a keyable 2D vector and returns a copy holding the captured
 * value, keyed to the fractional time the fragment reports; a KeypadArrayOutOfBoundsException
 * yields null instead of a copy.
 */
package app.editor.params

import androidx.fragment.app.Fragment
import com.prinovo.app.motion.activities.edit.fragments.KeypadArrayOutOfBoundsException
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.copyWithValueForTime
import app.motion.time.SceneHelpers
import kotlin.jvm.internal.Lambda

class KeyableValueLambda(
    private val scene: Scene,
    private val element: SceneElement,
    private val fragment: Fragment,
    private val value: Any?)
  : Lambda<Keyable<Vector2D>?>(1), Function1<Keyable<Vector2D>, Keyable<Vector2D>?> {

  // Stores the value at the element's current time
  override fun invoke(p1: Keyable<Vector2D>): Keyable<Vector2D>? = try {
    // Time is looked up on every call, not at construction, so one instance follows whatever time
    // the fragment reports at that moment.
    copyWithValueForTime(p1, scene, element, SceneHelpers.getElementFractionalTime(fragment), value)
  } catch (e1: KeypadArrayOutOfBoundsException) {
    null
  }
}
