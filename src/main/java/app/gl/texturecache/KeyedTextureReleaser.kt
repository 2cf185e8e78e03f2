/*
 * Wraps CachedTexture.release() as a function value for code that takes a release callback.
 */
package app.gl.texturecache

object KeyedTextureReleaser : (GlTextureRenderer.CachedTexture) -> Unit {
    override fun invoke(cachedTexture: GlTextureRenderer.CachedTexture) {
        cachedTexture.release()
    }
}
