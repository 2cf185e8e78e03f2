/*
 * Exposes the vec4DValue of a KeyableUserParameterValue as a Kotlin property reference object.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

/**
 * Reads the vec4D value of a [KeyableUserParameterValue]
 */
internal class KeyableVec4Property : PropertyReference1Impl(
	KeyableUserParameterValue::class.java,
	StringDecoder.decode(1435, ""),
	StringDecoder.decode(5, ""),
	0) {
	override fun get(receiver: Any?): Any? {
		// Any receiver of another type throws ClassCastException here.
		return (receiver as KeyableUserParameterValue).vec4DValue
	}

	companion object {
		/**
		 * One shared instance serves all callers.
		 */
		@JvmField
		val INSTANCE = KeyableVec4Property()
	}
}
