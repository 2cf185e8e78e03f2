/*
 * Wraps reading a KeyableCompoundCubicBSpline's contour list as a one-argument property reference,
 * in the same shape as the other contour lenses here.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnPointTrackpadMotionPKnot5Exception
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

/** Lens to get the contours in a compound path. */
internal object ContoursLens2 : PropertyReference1Impl(KeyableCompoundCubicBSpline::class.java, StringDecoder.decode(95, ""), StringDecoder.decode(6, ""), 0) {
	/**
	 * Receivers of other types fail the cast, and only the caught exception type yields null.
	 */
	override fun get(receiver: Any?): Any? = try {
		(receiver as KeyableCompoundCubicBSpline).contours
	} catch (ignored: EditPointsFragmentOnPointTrackpadMotionPKnot5Exception) {
		null
	}
}
