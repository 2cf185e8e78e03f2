/*
 * Casts the receiver to KeyableUserParameterValue and returns its colorValue.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue

internal object ColorValueProperty {
    fun get(receiver: Any?): Any? = (receiver as KeyableUserParameterValue).colorValue
}
