/*
 * Turns a string MutableState into a (String) -> Unit callback that hands each value unchanged to
 * setStringState.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem

import androidx.compose.runtime.MutableState

private class ErrorStateSetter(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        setStringState(state, value)
    }
}
