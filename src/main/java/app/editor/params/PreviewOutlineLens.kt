/*
 * Wraps reading a SceneElement's outline as a one-argument property reference. It reads the same
 * property as OutlineLens but has its own name strings and caught exception.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnPreviewTouch6Lens1Exception
import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

/** Lens to get the outline of an element. */
internal object PreviewOutlineLens : PropertyReference1Impl(SceneElement::class.java, StringDecoder.decode(5, ""), StringDecoder.decode(114, ""), 0) {
	/**
	 * Receivers that are not elements fail the cast, and the caught exception type yields null.
	 */
	override fun get(receiver: Any?): Any? = try {
		(receiver as SceneElement).outline
	} catch (ignored: EditPointsFragmentOnPreviewTouch6Lens1Exception) {
		null
	}
}
