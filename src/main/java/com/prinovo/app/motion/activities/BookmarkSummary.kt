/*
 * Builds a one-line text summary of bookmarks: the id, the host's current frame, the bookmark
 * count, then every entry, with decoded labels between values and a closing parenthesis.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.scene.SceneBookmark
import app.motion.time.SceneHelpers
import util.StringDecoder

internal class BookmarkSummary(private val id: Int, private val host: EditActivity, private val map: Map<Int, SceneBookmark>) :
        Function0<String> {
    override fun invoke(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decode("", 87))
        sb.append(id)
        sb.append(StringDecoder.decode("", 171))
        sb.append(SceneHelpers.getCurrentFrame(host))
        sb.append(StringDecoder.decode("", 129))
        sb.append(map.size)
        sb.append(StringDecoder.decode("", 209))
        // Each bookmark is listed as "frame=bookmark"
        val entries = map.map { (key, bookmark) -> "$key=$bookmark" }
        // Entries keep the map's iteration order. An empty map adds nothing between the last label
        // and the parenthesis.
        sb.append(entries.joinToString(StringDecoder.decode("", 2989)))
        sb.append(')')
        return sb.toString()
    }

}
