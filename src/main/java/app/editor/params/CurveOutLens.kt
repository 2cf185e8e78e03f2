/*
 * Wraps reading a KeyableCBKnot's curveOut component as a one-argument property reference, for
 * code that works with generic property handles.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnPreviewTouch6Lens4Exception
import com.prinovo.app.motion.scene.KeyableCBKnot
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable

/** Lens to get the curve-out component of a knot. */
internal object CurveOutLens : PropertyReference1Impl(KeyableCBKnot::class.java, StringTable.decode("", 94), StringTable.decode("", 6), 0) {
	/**
	 * The unchecked cast throws on receivers that are not knots, and the caught exception type
	 * returns null instead.
	 */
	override fun get(receiver: Any?): Any? = try {
		(receiver as KeyableCBKnot).curveOut
	} catch (ignored: EditPointsFragmentOnPreviewTouch6Lens4Exception) {
		null
	}
}
