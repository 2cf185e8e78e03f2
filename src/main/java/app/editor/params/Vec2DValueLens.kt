/*
 * Holds a reference to the vec2DValue property of a keyable user-parameter value.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue

object Vec2DValueLens {
 val instance = KeyableUserParameterValue::vec2DValue
}
