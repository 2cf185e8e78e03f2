/*
 * Wraps a texture and its optional stencil and depth renderbuffers as a cached frame that reports
 * their handles and byte size, and deletes all of them on its first release.
 */
package app.gl.texturecache

import texture.cache.CachedFrame
import texture.cache.TextureFormat
import texture.cache.deleteRenderbuffer
import texture.cache.deleteTexture

/** A texture that is drawn into, with the stencil and depth renderbuffers (0 for none) drawn with it. */
class RenderTexture(
    private val textureName: Int,
    override val width: Int,
    override val height: Int,
    private val format: TextureFormat,
    private val stencilName: Int,
    private val depthName: Int,
) : CachedFrame {
    private var released = false

    override fun getHandle(): Int = textureName
    override fun getStencilHandle(): Int = stencilName
    override fun getDepthHandle(): Int = depthName

    override val frameCount: Int get() = textureName
    /**
     * Counts only the texture's bytes, not the renderbuffers: 1920 × 1080 at 4 bytes per pixel
     * gives 8,294,400.
     */
    override val size: Int get() = width * height * format.bytesPerPixel
    override val rotation: Int get() = throw UnsupportedOperationException()
    override val duration: Int get() = throw UnsupportedOperationException()

    override fun release() {
        // Later calls do nothing, so no name is deleted twice.
        if (released) return
        released = true
        deleteTexture(textureName)
        if (stencilName != 0) deleteRenderbuffer(stencilName)
        // When depth and stencil share one renderbuffer name, it is deleted only once.
        if (depthName != 0 && depthName != stencilName) deleteRenderbuffer(depthName)
    }
}
