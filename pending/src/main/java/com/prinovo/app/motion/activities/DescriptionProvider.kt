/*
 * Builds a text label from a decoded string-table prefix followed by the editor state's toString
 * output.
 */
package com.prinovo.app.motion.activities

import text.StringTable

internal class DescriptionProvider(private val holder: EditActivity.EditorState) : Function0<String> {

    override fun invoke(): String = StringBuilder().append(
        StringTable.decode("", 5)
    ).append(holder).toString()

}
