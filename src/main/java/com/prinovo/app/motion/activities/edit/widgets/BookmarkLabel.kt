/*
 * Formats leadingValue, the bookmark's toString and trailingValue into one string.
 * RandomUtils.xorChars text comes before leadingValue and between bookmark and trailingValue, and
 * a comma separates leadingValue from bookmark.
 */
package com.prinovo.app.motion.activities.edit.widgets

import com.prinovo.app.motion.scene.SceneBookmark
import util.RandomUtils

internal class BookmarkLabel(private val leadingValue: Int, private val bookmark: SceneBookmark, private val trailingValue: Int) : () -> String {
    override fun invoke(): String {
        return "${RandomUtils.xorChars(6, "")}$leadingValue,$bookmark${RandomUtils.xorChars(1683, "")}$trailingValue"
    }
}
