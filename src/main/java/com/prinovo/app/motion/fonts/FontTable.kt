/*
 * Holds two integer lists, one integer and an optional map from integers to strings, compared by
 * value.
 */
package com.prinovo.app.motion.fonts

internal data class FontTable(
        val s: List<Int>,
        val c: Int,
        val v: List<Int>,
        val f: Map<Int, String>?
)
