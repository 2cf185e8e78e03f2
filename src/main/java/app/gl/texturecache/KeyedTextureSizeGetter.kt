/*
 * Reports the size of a cached texture as a Long, widened from its size property.
 */
package app.gl.texturecache

object KeyedTextureSizeGetter : (GlTextureRenderer.CachedTexture) -> Long {
    override fun invoke(cachedTexture: GlTextureRenderer.CachedTexture): Long {
        return cachedTexture.size.toLong()
    }
}
