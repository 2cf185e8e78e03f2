/*
 * Wraps reading a KeyableCompoundCubicBSpline's contour list as a one-argument property reference,
 * usable where a generic property handle is expected.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnPreviewTouch6Lens2Exception
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

/** Lens to get the contours in a compound path. */
internal object PreviewContoursLens : PropertyReference1Impl(KeyableCompoundCubicBSpline::class.java, StringDecoder.decode(-26, ""), StringDecoder.decode(605, ""), 0) {
	/**
	 * The receiver is cast unchecked, so any other type throws, and only the caught exception type
	 * turns into a null result.
	 */
	override fun get(receiver: Any?): Any? = try {
		(receiver as KeyableCompoundCubicBSpline).contours
	} catch (ignored: EditPointsFragmentOnPreviewTouch6Lens2Exception) {
		null
	}
}
