/*
 * Casts the receiver to KeyableUserParameterValue and returns its vec2DValue.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue

internal object Vec2ValueProperty {
    fun get(receiver: Any?): Any? = (receiver as KeyableUserParameterValue).vec2DValue
}
