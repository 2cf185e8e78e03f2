/*
 * Exposes a SceneElement's liveShape as a Kotlin property reference object, so code expecting a
 * KProperty can read it.
 */
package app.editor.params

import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

/**
 * Reads the live shape of a [SceneElement]
 */
internal class ElementLiveShapeLensProperty : PropertyReference1Impl(
	SceneElement::class.java,
	StringDecoder.decode(74, ""),
	StringDecoder.decode(663, ""),
	0) {
	override fun get(receiver: Any?): Any? {
		// The cast means any receiver that is not a SceneElement throws ClassCastException.
		return (receiver as SceneElement).liveShape
	}

	companion object {
		/**
		 * One shared instance serves all callers.
		 */
		@JvmField
		val INSTANCE = ElementLiveShapeLensProperty()
	}
}
