/*
 * Wraps a String state as a callback that hands each received value, with the fixed prefix in
 * front, to updateStringState.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem

import androidx.compose.runtime.MutableState

internal class PrefixedStringCallback(
    private val prefix: String,
    private val state: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Prefix "ab" and value "c" give "abc"; an empty value gives the prefix alone.
        updateStringState(state, prefix + value)
    }
}
