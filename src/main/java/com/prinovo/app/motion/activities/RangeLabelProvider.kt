/*
 * Builds a label from a string-table prefix, the start, a string-table separator and the end, in
 * that order.
 */
package com.prinovo.app.motion.activities

import text.StringTable

internal class RangeLabelProvider(private val start: Int, private val end: Int) : Function0<String> {

    override fun invoke(): String = StringBuilder().append(
        StringTable.decode("", 3)
    ).append(start).append(
        StringTable.decode("", 129)
    ).append(end).toString()

}
