/*
 * Wraps reading a KeyableCBKnot's p component as a one-argument property reference, for code that
 * works with generic property handles.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentEasingTargetLens3Exception
import com.prinovo.app.motion.scene.KeyableCBKnot
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

/** Lens to get a point component of a knot. */
internal object PointLens : PropertyReference1Impl(KeyableCBKnot::class.java, "", StringDecoder.decode(92, ""), 0) {
	/**
	 * Receivers that are not knots throw from the cast, and the caught exception type returns
	 * null.
	 */
	override fun get(receiver: Any?): Any? = try {
		(receiver as KeyableCBKnot).p
	} catch (ignored: EditPointsFragmentEasingTargetLens3Exception) {
		null
	}
}
