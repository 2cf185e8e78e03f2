/*
 * Exposes a property reference that reads vec2DValue from a KeyableUserParameterValue.
 */
package app.timeline2

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue

internal val Vec2DValueLens = KeyableUserParameterValue::vec2DValue
