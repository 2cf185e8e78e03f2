package app.gl.texturecache

import texture.cache.CachedFrame
import texture.cache.TextureParams

/**
 * Render targets for reuse. A texture handed out comes back to the pool when it is released; free
 * textures beyond [budget] bytes are deleted, the longest unused first.
 */
internal class TexturePool(private val budget: Long) {
    private val free = LinkedHashMap<TextureParams, ArrayDeque<CachedFrame>>()
    private val freeOrder = ArrayDeque<Pair<TextureParams, CachedFrame>>()
    private var freeBytes = 0L

    /** A free texture made to [spec], or null when there is none. */
    fun get(spec: TextureParams): CachedFrame? {
        val texture = free[spec]?.removeFirstOrNull() ?: return null
        freeOrder.remove(spec to texture)
        freeBytes -= texture.size
        return Pooled(spec, texture)
    }

    /** Hands out [texture], new and made to [spec], so that releasing it brings it back here. */
    fun put(spec: TextureParams, texture: CachedFrame): CachedFrame = Pooled(spec, texture)

    /** Deletes the free textures. */
    fun clear() {
        freeOrder.forEach { it.second.release() }
        freeOrder.clear()
        free.clear()
        freeBytes = 0L
    }

    private fun recycle(spec: TextureParams, texture: CachedFrame) {
        free.getOrPut(spec) { ArrayDeque() }.addLast(texture)
        freeOrder.addLast(spec to texture)
        freeBytes += texture.size
        while (freeBytes > budget && freeOrder.isNotEmpty()) {
            val (oldSpec, old) = freeOrder.removeFirst()
            free[oldSpec]?.remove(old)
            freeBytes -= old.size
            old.release()
        }
    }

    private inner class Pooled(private val spec: TextureParams, private val texture: CachedFrame) : CachedFrame by texture {
        private var returned = false

        override fun getHandle(): Int = texture.getHandle()
        override fun getStencilHandle(): Int = texture.getStencilHandle()
        override fun getDepthHandle(): Int = texture.getDepthHandle()

        override fun release() {
            if (returned) return
            returned = true
            recycle(spec, texture)
        }
    }
}
