/*
 * Holds a reference to the vec3DValue property of a keyable user-parameter value.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue

object Vec3DValueLens {
    val instance = KeyableUserParameterValue::vec3DValue
}
