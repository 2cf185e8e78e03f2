/*
 * Exposes KeyableUserParameterValue's vec3DValue property as a reusable property reference.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue

val Vec3ValueLens = KeyableUserParameterValue::vec3DValue
