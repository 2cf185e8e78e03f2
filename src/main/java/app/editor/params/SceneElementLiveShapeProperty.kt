/*
 * Exposes a SceneElement's liveShape as a Kotlin property reference object; get casts its
 * receiver, so anything other than a SceneElement throws ClassCastException.
 */
package app.editor.params

import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

/**
 * Reads the live shape of a [SceneElement]
 */
internal class SceneElementLiveShapeProperty : PropertyReference1Impl(
	SceneElement::class.java,
	StringDecoder.decode(-40, ""),
	StringDecoder.decode(-116, ""),
	0) {
	override fun get(receiver: Any?): Any? {
		return (receiver as SceneElement).liveShape
	}

	companion object {
		@JvmField
		val INSTANCE = SceneElementLiveShapeProperty()
	}
}
