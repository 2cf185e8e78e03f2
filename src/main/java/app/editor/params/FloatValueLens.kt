/*
 * Holds a reference to the floatValue property of a keyable user-parameter value.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue

object FloatValueLens {
    val instance = KeyableUserParameterValue::floatValue
}
