/*
 * Yields a StringTableAlt entry followed by the guide list's toString, such as "[a, b]".
 */
package com.prinovo.widget

import app.guide.GuideSpec
import com.prinovo.widget.StringTableAlt as StringTable

internal class ListStringSupplier(
    private val guides: List<GuideSpec>
) : () -> String {
    override fun invoke(): String =
        StringTable[107, ""] + guides
}
