/*
 * Draws a mesh in one flat color: it activates the shader program, sets a color uniform and a
 * matrix uniform, then lets the mesh draw through a looked-up attribute, checking GL errors
 * between steps.
 */
package texture.cache

import android.opengl.GLES20
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.gl.ShaderSourceLoader
import cipher.StringCipher
import cipher.TextCipher

class SolidColorRenderer(sourceLoader: ShaderSourceLoader) : ShaderProgram(sourceLoader, TextCipher.decode(65, "")) {
    fun render(geometry: Mesh, color: SolidColor, transform: FloatArray = QuadFactory.identityMatrix) {
        useProgram()
        checkError()

        run {
            val uniform = uniform(StringCipher.decode("", -65))
            GLES20.glUniform4f(uniform, color.r, color.g, color.b, color.a)

            checkError()
        }

        run {
            val uniform = uniform(StringCipher.decode("", 127))
            // Uploads one untransposed matrix read from index 0 of transform, so the array needs
            // at least 16 floats.
            GLES20.glUniformMatrix4fv(uniform, 1, false, transform, 0)

            checkError()
            val attrib = attrib(StringCipher.decode("", 2193))
            geometry.draw(attrib)
        }

        checkError()
    }
}
