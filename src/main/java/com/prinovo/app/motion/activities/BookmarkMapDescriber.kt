/*
 * Builds a single-line description of the bookmark map. It gives the id, the activity's current
 * frame, the bookmark count and then every entry, with fixed text pieces between the values and a
 * closing ')'.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.scene.SceneBookmark
import util.StringDecoder
import app.motion.time.SceneHelpers
import text.TextDecoder

internal class BookmarkMapDescriber(
    private val id: Int,
    private val activity: EditActivity,
    private val bookmarks: Map<Int, SceneBookmark>
) : () -> String {
    override fun invoke(): String {
        val joined = buildString {
            var n = StringDecoder.randomInt()
            append(StringDecoder.xorChars(if ((n * 4) % n == 0) "" else StringDecoder.xorChars("", 40), -100))
            append(id)
            n = StringDecoder.randomInt()
            append(StringDecoder.xorChars(if ((n * 3) % n != 0) TextDecoder.decode(70, "") else "", 4))
            append(SceneHelpers.currentFrame(activity))
            n = StringDecoder.randomInt()
            append(StringDecoder.xorChars(if ((n * 4) % n == 0) "" else TextDecoder.decode(8, ""), -33))
            append(bookmarks.size)
            n = StringDecoder.randomInt()
            append(StringDecoder.xorChars(if ((n * 2) % n != 0) StringDecoder.xorChars("", 19) else "", 1575))
            // Entries keep the map's iteration order. For example, {1=a, 4=b} becomes "1=a", the
            // separator, then "4=b". An empty map adds nothing before the ')'.
            append(bookmarks.entries.map { "${it.key}=${it.value}" }.joinToString(
                StringDecoder.randomInt().let { m ->
                    StringDecoder.xorChars(if ((m * 5) % m != 0) StringDecoder.xorChars("", 101) else "", 38)
                }
            ))
            append(')')
        }
        val bookmarkList = joined
        return bookmarkList
    }
}
