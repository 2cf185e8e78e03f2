/*
 * Holds a SurfaceTexture with its width, height and flags, and builds a new SurfaceTextureSource
 * from those same four values on each call.
 */
package app.gl.texturecache

import android.graphics.SurfaceTexture
import texture.cache.SurfaceTextureSource

class SurfaceTextureWrapper(private val texture: SurfaceTexture, private val width: Int, private val height: Int, private val flags: Int) : () -> SurfaceTextureSource {
    override fun invoke(): SurfaceTextureSource {
       return SurfaceTextureSource(texture, width, height, flags)
    }
}
