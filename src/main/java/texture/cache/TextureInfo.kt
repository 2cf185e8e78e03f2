/*
 * Holds mutable per-texture bookkeeping: size, dimensions, update count and time, a required tag
 * and optional sub-tags.
 */
package texture.cache

data class TextureInfo(
        var size: Int = 0,
        var width: Int = 0,
        var height: Int = 0,
        var updateCount: Int = 0,
        var lastUpdateMs: Long = 0,
        var tag: String,
        var subTag: String = "",
        var recycledSubTag: String = ""
)
