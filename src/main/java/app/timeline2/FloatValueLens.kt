/*
 * Exposes a property reference that reads floatValue from a KeyableUserParameterValue.
 */
package app.timeline2

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue

internal val FloatValueLens = KeyableUserParameterValue::floatValue
