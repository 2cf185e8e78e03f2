/*
 * Draws a textured mesh with a shader program whose two sources come from decoded strings, passing
 * in a texture, an alpha and a two-colour gradient between a start and an end point. The render
 * method activates the program, binds the texture to unit 0, sets each uniform, then draws the
 * mesh, calling checkError before and after every step.
 */
package texture.cache

import android.opengl.GLES20
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.gl.ShaderSourceLoader
import text.StringTable
import util.StringDecoder

class GradientRenderer(sourceLoader: ShaderSourceLoader) : ShaderProgram(
    sourceLoader,
    StringDecoder.decode(69, ""),
    StringDecoder.decode(46, "")
) {
    fun render(geometry: TexturedMesh, texture: CachedFrame, alpha: Float = 1.0f, start: Vector2D, end: Vector2D, color_start: SolidColor, color_end: SolidColor) {
        checkError()
        useProgram()
        checkError()

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        checkError()
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.frameCount)
        checkError()

        // The sampler uniform gets 0 to match the GL_TEXTURE0 unit activated above, so changing
        // either one means changing the other.
        GLES20.glUniform1i(uniform(StringTable.decode("", 62)), 0)
        checkError()
        GLES20.glUniform1f(uniform(StringTable.decode("", 35)), alpha)
        checkError()

        GLES20.glUniform4f(uniform(StringTable.decode("", 8)), color_start.r, color_start.g, color_start.b, color_start.a)
        checkError()

        GLES20.glUniform4f(uniform(StringTable.decode("", 6)), color_end.r, color_end.g, color_end.b, color_end.a)
        checkError()

        GLES20.glUniform2f(uniform(StringTable.decode("", 119)), start.x, start.y)
        checkError()
        GLES20.glUniform2f(uniform(StringTable.decode("", 193)), end.x, end.y)
        checkError()

        geometry.draw(
            attrib(StringTable.decode("", 4)),
            attrib(StringTable.decode("", 4)))
        checkError()
    }
}
