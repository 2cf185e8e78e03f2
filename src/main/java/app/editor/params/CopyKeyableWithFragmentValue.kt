/*
 * Function object that copies a Keyable, putting value at the fragment's current fractional
 * element time; scene and element are passed through to copyWithValueForTime.
 */
package app.editor.params

import androidx.fragment.app.Fragment
import app.motion.time.getElementFractionalTime
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyWithValueForTime

class CopyKeyableWithFragmentValue<T>(private val scene: Scene, private val element: SceneElement, private val fragment: Fragment, private val value: T) : (Keyable<T>) -> Keyable<T> {
    override fun invoke(it: Keyable<T>) = it.copyWithValueForTime(scene, element, fragment.getElementFractionalTime(), value)
}
