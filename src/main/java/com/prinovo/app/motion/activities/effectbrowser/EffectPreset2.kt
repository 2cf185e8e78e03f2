/*
 * Holds an effect preset's id, label and nullable preset code.
 */
package com.prinovo.app.motion.activities.effectbrowser

import text.StringTable

data class EffectPreset2(
    val id: String,
    val label: String,
    val presetCode: String?
) {
    /**
     * A null presetCode shows up as the text null in the result.
     */
    override fun toString(): String =
        StringTable.decode("", 4) + id + StringTable.decode("", 62) + label + StringTable.decode("", 5) + presetCode + ')'
}
