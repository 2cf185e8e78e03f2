/*
 * Describes a texture's size, format and filters, both filters defaulting to linear.
 */
package texture.cache

import android.opengl.GLES20

data class TextureParams(
    val width: Int,
    val height: Int,
    val format: TextureFormat,
    val magFilter: Int = GLES20.GL_LINEAR,
    val minFilter: Int = GLES20.GL_LINEAR
)
