/*
 * Property reference to the vec3 value that HueDiscKeyframeUpdate's last lens edits.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue

internal val KeyableVec3ValueProperty = KeyableUserParameterValue::vec3DValue
