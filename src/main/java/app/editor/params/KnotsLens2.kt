/*
 * Wraps reading a KeyableCubicBSpline's knot list as a one-argument property reference, for code
 * that takes generic property handles.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnViewCreated4PrevPointLens3Exception
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

/** Lens to get the knots in a path. */
internal object KnotsLens2 : PropertyReference1Impl(KeyableCubicBSpline::class.java, StringDecoder.decode(5, ""), StringDecoder.decode(3, ""), 0) {
	/**
	 * The cast throws on other receiver types, and the caught exception type yields null.
	 */
	override fun get(receiver: Any?): Any? = try {
		(receiver as KeyableCubicBSpline).knots
	} catch (ignored: EditPointsFragmentOnViewCreated4PrevPointLens3Exception) {
		null
	}
}
