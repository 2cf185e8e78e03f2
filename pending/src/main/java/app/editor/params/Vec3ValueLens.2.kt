/*
 * Holds a reference to the vec3DValue property of keyable user parameter values.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue

internal object Vec3ValueLens {
    val property = KeyableUserParameterValue::vec3DValue
}
