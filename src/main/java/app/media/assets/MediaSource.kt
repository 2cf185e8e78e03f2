/*
 * Describes one media item by kind, id and MIME type; toString joins those three fields between
 * RandomUtils.xorChars pieces and a closing parenthesis.
 */
package app.media.assets

import util.RandomUtils

data class MediaSource(
    val type: SourceKind,
    val id: String,
    val mime: String
) {
    override fun toString(): String {
        return RandomUtils.xorChars(36, "") + type + RandomUtils.xorChars(53, "") + id + RandomUtils.xorChars(-38, "") + mime + ")"
    }
}
