/*
 * A (String) -> Unit callback that stores a fixed prefix joined to each incoming string.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem

import androidx.compose.runtime.MutableState

private class PrefixedValueSetter(
    private val prefix: String,
    private val state: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The prefix comes first, so prefix "A-" with value "17" passes "A-17".
        setPrefixedValueState(state, prefix + value)
    }
}
