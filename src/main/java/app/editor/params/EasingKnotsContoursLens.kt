/*
 * Wraps reading a KeyableCompoundCubicBSpline's contours as a one-argument property reference. It
 * reads the same property as ContoursLens2 but has its own name strings and caught exception.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentEasingTargetLensKnotsLens2Exception
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable

/** Lens to get the contours in a compound path. */
internal object EasingKnotsContoursLens : PropertyReference1Impl(KeyableCompoundCubicBSpline::class.java, StringTable.decode("", 693), StringTable.decode("", 143), 0) {
	/**
	 * Receivers that are not splines throw from the cast, and the caught exception gives null.
	 */
	override fun get(receiver: Any?): Any? = try {
		(receiver as KeyableCompoundCubicBSpline).contours
	} catch (ignored: EditPointsFragmentEasingTargetLensKnotsLens2Exception) {
		null
	}
}
