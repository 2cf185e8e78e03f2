/*
 * Wraps the knots of a KeyableCubicBSpline in a property reference whose name and signature come
 * from StringDecoder.decode.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnPreviewTouch6Lens3Exception
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

/** Lens to get the knots in a path. */
internal object PreviewKnotsLens : PropertyReference1Impl(KeyableCubicBSpline::class.java, StringDecoder.decode(1035, ""), StringDecoder.decode(83, ""), 0) {
	/**
	 * The cast fails for other receiver types; only
	 * EditPointsFragmentOnPreviewTouch6Lens3Exception yields null.
	 */
	override fun get(receiver: Any?): Any? = try {
		(receiver as KeyableCubicBSpline).knots
	} catch (ignored: EditPointsFragmentOnPreviewTouch6Lens3Exception) {
		null
	}
}
