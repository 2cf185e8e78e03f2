/*
 * Wraps SurfaceTextureSource.release() as a function value for code that takes a release callback.
 */
package app.gl.texturecache

import texture.cache.SurfaceTextureSource

object SurfaceTextureReleaser : (SurfaceTextureSource) -> Unit {
    override fun invoke(texture: SurfaceTextureSource) {
        texture.release()
    }
}
