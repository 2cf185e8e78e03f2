package texture.cache

/**
 * Empty [Geometry] singleton.
 */
object NullGeometry : Geometry()
