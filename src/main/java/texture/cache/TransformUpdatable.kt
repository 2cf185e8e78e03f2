/*
 * A MediaInfo whose transform can be set from a float array matrix.
 */
package texture.cache

interface TransformUpdatable : MediaInfo {
    fun setTransformMatrix(mtx: FloatArray)
}
