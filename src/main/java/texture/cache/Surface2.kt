package texture.cache

interface Surface2: app.timeline2.Releasable2 {

    val format: Renderer

    val width: Int
    val height: Int
    fun flush()

    fun getHandle(): SealedBase?
    fun setHandle(sealedHandle: SealedBase)
    fun release2()
    fun isReady(): Boolean
    fun setTimestamp(timeNanos: Long)

    /** Bytes of one pixel of the frames it holds (RGBA). */
    val bytesPerPixel: Int get() = 4
}
