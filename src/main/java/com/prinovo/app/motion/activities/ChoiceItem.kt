/*
 * Holds one selectable size keyed by its shorter side in pixels, with a label that defaults to
 * that number (720 gives "720") and an optional badge.
 */
package com.prinovo.app.motion.activities

import app.export6.BadgeType
import cipher.StringCipher

data class ChoiceItem(
    val shortDimension: Int,
    val label: String = shortDimension.toString(),
    val badge: BadgeType? = null
) {
    /** The shorter side, in pixels. */
    val resolution: Int get() = shortDimension
    /**
     * Returns the same value as the resolution property.
     */
    fun resolution(): Int = shortDimension

    /**
     * Joins decoded text pieces with the three fields and closes with ')'. A null badge appends
     * "null".
     */
    override fun toString(): String {
        return StringBuilder().apply {
            append(StringCipher.decode(32, ""))
            append(shortDimension)
            append(StringCipher.decode(4, ""))
            append(label)
            append(StringCipher.decode(1, ""))
            append(badge)
            append(')')
        }.toString()
    }
}
