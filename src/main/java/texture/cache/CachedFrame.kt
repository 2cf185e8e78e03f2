package texture.cache

interface CachedFrame : MediaInfo {
    /** The GL texture name. */
    fun getHandle(): Int = frameCount

    /** The stencil renderbuffer drawn with the texture as a render target, or 0. */
    fun getStencilHandle(): Int = 0

    /** The depth renderbuffer drawn with the texture as a render target, or 0. */
    fun getDepthHandle(): Int = 0
}
