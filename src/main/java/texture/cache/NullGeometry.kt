package texture.cache

/**
 * Empty render target singleton.
 */
object NullGeometry : SealedBase()
