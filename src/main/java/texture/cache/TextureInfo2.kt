package texture.cache

/** A video frame held in a GL texture by a [TextureCache2]. */
class TextureInfo2(val textureName: Int, override val width: Int, override val height: Int, val format: TextureFormat) : CachedFrame {
    /** GPU memory the texture takes. */
    val byteSize: Int get() = width * height * format.bytesPerPixel

    override val frameCount: Int get() = textureName
    override val size: Int get() = byteSize
    override val rotation: Int get() = throw UnsupportedOperationException()
    override val duration: Int get() = throw UnsupportedOperationException()

    override fun release() = deleteTexture(textureName)

    override fun toString() = "<tex $textureName ${width}x$height $format>"
}
