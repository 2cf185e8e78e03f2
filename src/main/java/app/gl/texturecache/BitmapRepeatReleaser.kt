/*
 * Wraps BitmapTexture.release() as a function value for code that takes a release callback.
 */
package app.gl.texturecache

import texture.cache.BitmapTexture

object BitmapRepeatReleaser : (BitmapTexture) -> Unit {
    override fun invoke(texture: BitmapTexture) {
        texture.release()
    }
}
