/*
 * Each render call binds the texture's frameCount handle as an external OES texture on unit 0,
 * sets the sampler and alpha uniforms, turns the texture's transform into an orientation matrix,
 * uploads it and draws the mesh with two attributes. checkError runs between GL steps.
 */
package texture.cache

import android.graphics.Matrix
import android.opengl.GLES11Ext
import android.opengl.GLES20
import cipher.StringCipher
import com.prinovo.app.motion.scene.toGLMat4
import com.prinovo.gl.ShaderSourceLoader
import util.StringDecoder

/**
 * Draws a textured mesh sampling an external OES texture, using the texture's
 * transform matrix to orient the texture coordinates.
 */
class TextureGeometryRenderer(shaderSourceLoader: ShaderSourceLoader) : ShaderProgram(
    shaderSourceLoader = shaderSourceLoader,
    shaderName = StringDecoder.decode(1925, "")
) {

    fun render(geometry: TexturedMesh, texture: TransformUpdatable, alpha: Float = 1.0f) {
        checkError()
        useProgram()
        checkError()

        // Bind texture
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        checkError()
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture.frameCount)
        checkError()
        GLES20.glUniform1i(uniform(StringCipher.decode("", 120)), 0)
        checkError()
        GLES20.glUniform1f(uniform(StringCipher.decode("", 837)), alpha)
        checkError()

        // Set up transform matrix
        val mtx = FloatArray(16)
        texture.setTransformMatrix(mtx)

        val matrix = Matrix().apply {
            // Row-major 3x3 from the column-major 4x4, keeping x/y scale and skew, translation
            // (12, 13) and bottom row (3, 7, 15) and dropping z.
            setValues(floatArrayOf(
                mtx[0], mtx[4], mtx[12],
                mtx[1], mtx[5], mtx[13],
                mtx[3], mtx[7], mtx[15]
            ))
            // Pivot 0.5,0.5 flips V in place so coordinates stay in 0..1.
            preScale(1f, -1f, 0.5f, 0.5f)
            var rotation = 0f
            // mtx[0] near zero means the axes are swapped, so mtx[1] = -1 gives 90° and mtx[1] = 1
            // gives 270°. Otherwise a negative mtx[0] means a half turn.
            if (mtx[0] > -0.1f && mtx[0] < 0.1f) {
                rotation = when {
                    mtx[1] < 0 -> 90f
                    else -> 270f
                }
            } else if (mtx[0] < 0) {
                rotation = 180f
            }
            preRotate(rotation, 0.5f, 0.5f)
        }

        GLES20.glUniformMatrix4fv(uniform(StringCipher.decode("", -90)), 1, false, matrix.toGLMat4(), 0)

        // Draw mesh (textured vertices)
        geometry.draw(attrib(StringCipher.decode("", -104)), attrib(StringCipher.decode("", 1085)))
        checkError()
    }
}
