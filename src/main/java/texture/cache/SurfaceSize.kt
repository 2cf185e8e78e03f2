/*
 * Holds a width and a height as a data-class SealedBase variant.
 */
package texture.cache

data class SurfaceSize(val width: Int, val height: Int) : SealedBase()
