package com.prinovo.app.motion.activities.creatorprogram.redeem

import compose.runtime.Dy_2

internal class PrefixedStringCallback(
    private val prefix: String,
    private val state: Dy_2<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Stores prefix plus value; an empty value leaves just the prefix.
        updateStringState(state, prefix + value)
    }
}
