/*
 * Wraps reading a SceneElement's outline as a one-argument property reference, for code that works
 * with generic property handles.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnPointTrackpadMotionPKnot1Exception
import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

/** Lens to get the outline of an element. */
internal object OutlineLens : PropertyReference1Impl(SceneElement::class.java, StringDecoder.decode(108, ""), StringDecoder.decode(-11, ""), 0) {
	/**
	 * A receiver that is not a SceneElement throws from the cast, while the caught exception type
	 * yields null.
	 */
	override fun get(receiver: Any?): Any? = try {
		(receiver as SceneElement).outline
	} catch (ignored: EditPointsFragmentOnPointTrackpadMotionPKnot1Exception) {
		null
	}
}
