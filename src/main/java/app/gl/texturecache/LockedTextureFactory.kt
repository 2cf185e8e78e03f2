/*
 * Builds a new CachedTexture on each call, around a fresh frame taken from the given provider.
 */
package app.gl.texturecache

import texture.cache.CachedFrame

class LockedTextureFactory(private val frameProvider: () -> CachedFrame) : () -> GlTextureRenderer.CachedTexture {
    override fun invoke(): GlTextureRenderer.CachedTexture {
        return GlTextureRenderer.CachedTexture(frameProvider())
    }
}
