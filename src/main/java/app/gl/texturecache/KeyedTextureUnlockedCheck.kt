/*
 * Returns true only when the cached texture is not retained, the inverse of isRetained().
 */
package app.gl.texturecache

object KeyedTextureUnlockedCheck : (GlTextureRenderer.CachedTexture) -> Boolean {
    override fun invoke(cachedTexture: GlTextureRenderer.CachedTexture): Boolean {
        return !cachedTexture.isRetained()
    }
}
