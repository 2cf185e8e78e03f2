/*
 * Turns the numbers typed on a keypad into a new value for a parameter and writes it into the
 * scene element. The current value's type chooses how many entries of the list are read and what
 * they build. The lens then stores the result at the current time. The Ref keeps one undo-history
 * observer across calls.
 */
package app.editor.params

import app.motion.time.SceneHelpers

import androidx.fragment.app.Fragment
import app.lens.Lens
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement
import app.motion.keypad.KeypadFragment
import app.undo.UndoHistory
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.calcSliderTypeValueForSaving
import kotlin.jvm.internal.Ref

/**
 * Applies the values entered on the keypad to the parameter
 */
class ParamValueListLambda(private val ref: Ref.ObjectRef<UndoHistory.Observer?>,
														private val keypad: KeypadFragment,
														private val value: Any?,
														private val parameter: UserParameter?,
														private val fragment: Fragment,
														private val lens: Lens<SceneElement, Keyable<Float>>) : Function1<List<Float>, Unit> {
	override fun invoke(l: List<Float>) {
		// The observer is created only on the first call and reused after that, so repeated
		// entries share it.
		if (ref!!.element == null) {
			ref!!.element = SceneHelpers.observeUndoHistory(keypad)
		}
		var newVal: Any
		// The list must hold as many numbers as the chosen branch reads: three here, two for
		// Vector2D, three for Vector3D, one otherwise; a shorter list throws
		// IndexOutOfBoundsException.
		if (value is Quaternion) {
			val i: Double = l.get(0).toDouble()
			val j: Double = l.get(1).toDouble()
			val k: Double = l.get(2).toDouble()
			// The three numbers are read as Euler angles.
			val q: Quaternion? = Quaternion.fromEulerAngles(i, j, k)
			newVal = q!!
		} else if (value is Vector2D) {
			newVal = Vector2D(l[0], l[1])
		} else if (value is Vector3D) {
			newVal = Vector3D(l[0], l[1], l[2])
		} else if (value is Float) {
			if (parameter is UserParameter.Spinner) {
				// The entry is divided by the multiplier before conversion, so 50 with a
				// multiplier of 100 gives 0.5.
				newVal = calcSliderTypeValueForSaving(parameter.sliderType, l[0] / parameter.multiplier)
			} else if (parameter is UserParameter.Slider) {
				newVal = calcSliderTypeValueForSaving(parameter.sliderType, l[0])
			} else {
				newVal = l.get(0)
			}
		} else {
			// Any other type, including null, just takes the first number unchanged.
			newVal = l.get(0)
		}
		val valNewVal = newVal
		// The update applies the new value through the lens at the fragment's current time.
		SceneHelpers.updateSceneElement(fragment, SceneElementKeyLambda(lens, fragment, valNewVal))
	}
}
