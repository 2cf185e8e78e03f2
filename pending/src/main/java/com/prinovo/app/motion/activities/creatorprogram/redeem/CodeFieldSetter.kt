/*
 * Wraps a string MutableState as a (String) -> Unit callback that passes each value to
 * setStringStateSafely.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem

import androidx.compose.runtime.MutableState

private class CodeFieldSetter(private val state: MutableState<String>) : (String) -> Unit {
	override fun invoke(value: String) {
		setStringStateSafely(state, value)
	}
}
