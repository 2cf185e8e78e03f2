package com.prinovo.widget

import app.guide.GuideSpec
import strings.StringTable

internal class ListStringSupplier(
    private val guides: List<GuideSpec>
) : () -> String {
    override fun invoke(): String =
        StringTable[107, ""] + guides
}
